/*
 * Returns the review's selected payment method type, or PaymentType.UNKNOWN when the payment
 * section or type is missing.
 */
package cz.ixlatia.app.repositories

import app.checkout.model.OrderReview
import cz.ixlatia.domain.model.order.PaymentType

object PaymentTypeExtractor : Function1<OrderReview, PaymentType> {
    override fun invoke(orderReview: OrderReview): PaymentType {
        return orderReview.paymentSection?.selectedMethodType ?: PaymentType.UNKNOWN
    }
}
