package cz.ixlatia.app.user.cart

/** The cart repository under the data-source name AppModules binds it to. */
typealias CartDataSource = CartRepository
