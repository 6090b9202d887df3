/*
 * Runs OrderReviewItemGetter on an optional order review through peek, then wraps what peek
 * returns back into an Optional.
 */
package cz.ixlatia.app.repositories

import app.checkout.model.OrderReview
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.toOptional

object OptionalPeekMapper : (Optional<OrderReview>) -> Optional<OrderReview> {
    override fun invoke(it: Optional<OrderReview>): Optional<OrderReview> {
        return it.peek(OrderReviewItemGetter)
            .toOptional()
    }
}
