package cz.ixlatia.app.user.cart

import cz.ixlatia.app.models.Store

/**
 * The cart's store, as the store stages name it: a [Store], whose id and zone id they read.
 */
typealias StoreId = Store
