/*
 * Caches a fetched cart review, emits a cart message built from its CartV2 form, then reports
 * success with code 0 and the review.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.toOptional

internal class ReviewUpdater(private val cartManager: CartManagerImpl) :
    (CartReview) -> CartReviewSyncResult {
    override fun invoke(review: CartReview): CartReviewSyncResult =
        cartManager.run {
            cacheCartReview(review)
            emitCartMessage(review.toCartV2())
            CartReviewSyncResult(0, null, review.toOptional())
        }
}
