/*
 * Wraps a present cart review in a sync result whose first fields are 0 and null. An empty
 * Optional makes the !! throw.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.toOptional

object CartReviewSyncResultMapper :
        (Optional<CartReview>) -> CartReviewSyncResult {
    override fun invoke(oCartReview: Optional<CartReview>): CartReviewSyncResult =
            CartReviewSyncResult(
                    0,
                    null,
                    cartReview = oCartReview.get()!!.toOptional()
            )
}
