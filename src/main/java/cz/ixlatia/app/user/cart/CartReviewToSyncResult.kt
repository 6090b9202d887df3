/*
 * Wraps a cart review into a sync result, leaving status at its default of 0 and setting no error
 * message.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.toOptional

internal object CartReviewToSyncResult : (CartReview) -> CartReviewSyncResult {
    override fun invoke(cartReview: CartReview): CartReviewSyncResult {
        return CartReviewSyncResult(cartReview = cartReview.toOptional())
    }
}
