/*
 * Returns a review's selected payment method type, or null if the section or type is absent.
 */
package cz.ixlatia.app.repositories

import app.checkout.model.OrderReview
import cz.ixlatia.domain.model.order.PaymentType

object PaymentTypeSelector : Function1<OrderReview, PaymentType?> {
    override fun invoke(orderReview: OrderReview): PaymentType? {
        return orderReview.paymentSection?.selectedMethodType
    }
}
