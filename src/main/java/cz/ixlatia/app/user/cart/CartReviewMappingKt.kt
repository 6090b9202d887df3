/*
 * Flattens a review into CartV2: items from all conflicts come first, in conflict order, followed
 * by the regular cart items; samples, prices, messages and banners are not carried over.
 */
package cz.ixlatia.app.user.cart

internal fun CartReview.toCartV2(): CartV2 {
    val cartItemReviewsFromConflictItems: MutableList<CartItem.CartItemReview2> = mutableListOf()
    conflictItems.forEach {
        cartItemReviewsFromConflictItems.addAll(it.cartItemReviews)
    }
    return CartV2(
            cartId,
            store,
            destination,
            cartItemReviewsFromConflictItems + cartItems
    )
}
