/*
 * Collects a review's cart items, followed by every conflict's item reviews, into one read-only
 * list, or returns null when peek gives no review.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.Resource

internal object ReviewItemsCollector : (Resource<CartReview>) -> List<ReviewItem>? {
    override fun invoke(it: Resource<CartReview>): List<ReviewItem>? = it.peek()
        ?.let { review ->
            mutableListOf<ReviewItem>().apply {
                addAll(review.cartItems)
                review.conflictItems.forEach {
                    addAll(it.cartItemReviews)
                }
            }.toList()
        }
}
