/*
 * Builds a sync result from an optional review; when no review is present, the result has status 1
 * and a not-available message.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.Optional

object OptionalCartReviewToSyncResult : (Optional<CartReview>) -> CartReviewSyncResult {
    override fun invoke(cartReview: Optional<CartReview>): CartReviewSyncResult {
        return cartReview.peek(CartReviewToSyncResult) ?: CartReviewSyncResult(1, "CartReview not available")
    }
}
