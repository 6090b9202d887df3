package cz.ixlatia.app.repositories

import cz.ixlatia.domain.common.Optional

object OptionalBooleanReader : (Optional<*>) -> Boolean {
    override fun invoke(oOrderReview: Optional<*>): Boolean {
        // An empty Optional or a missing flag reads as false.
        return oOrderReview.peek(PaymentFlagExtractor) as Boolean? ?: false
    }
}
