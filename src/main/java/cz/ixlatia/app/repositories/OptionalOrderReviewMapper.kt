/*
 * Maps an Optional of an order review through OrderReviewFieldExtractor, so the result holds its
 * agreementSection instead of the whole review.
 */
package cz.ixlatia.app.repositories

import app.checkout.model.OrderReview
import cz.ixlatia.domain.common.Optional

object OptionalOrderReviewMapper : (Optional<OrderReview>) -> Optional<*> {
    override fun invoke(optional: Optional<OrderReview>): Optional<*> {
        return optional.map(OrderReviewFieldExtractor)
    }
}
