package cz.ixlatia.app.user.cart

/** A cart review item's sale, as the cart row mapper (app.cart.items.CartItemMapper) names it. */
typealias Sale = CartItemSale
