package cz.ixlatia.app.tracking

import cz.ixlatia.app.user.cart.CartItem

/** A reviewed cart item as the cart's tracking reads it (`checkoutItems` is built on it). */
typealias CartItemReview = CartItem.CartItemReview2
