/*
 * Groups the cart item reviews that share one conflict type.
 */
package cz.ixlatia.app.user.cart

import app.checkout.model.ConflictType

data class Conflict(
    val type: ConflictType,
    val cartItemReviews: List<CartItem.CartItemReview2>
)
