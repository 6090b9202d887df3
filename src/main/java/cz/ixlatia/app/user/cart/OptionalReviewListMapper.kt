/*
 * Applies ReviewItemsCollector through the optional's peek and turns a null outcome into an empty
 * list.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource

internal object OptionalReviewListMapper : (Optional<Resource<CartReview>>) -> List<ReviewItem> {
    override fun invoke(oCartReviewRes: Optional<Resource<CartReview>>): List<ReviewItem> =
        oCartReviewRes.peek(ReviewItemsCollector).orEmpty()
}
