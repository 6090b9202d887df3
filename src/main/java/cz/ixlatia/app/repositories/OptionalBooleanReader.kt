/*
 * Reads the tip-allowed flag from an optional order review through PaymentFlagExtractor; a null
 * peek result becomes false.
 */
package cz.ixlatia.app.repositories

import app.checkout.model.OrderReview
import cz.ixlatia.domain.common.Optional

object OptionalBooleanReader : (Optional<*>) -> Boolean {
    override fun invoke(oOrderReview: Optional<*>): Boolean {
        @Suppress("UNCHECKED_CAST")
        return (oOrderReview as Optional<OrderReview>).peek(PaymentFlagExtractor) ?: false
    }
}
