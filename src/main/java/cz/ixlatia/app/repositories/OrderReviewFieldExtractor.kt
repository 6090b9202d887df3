/*
 * Returns only the agreementSection of an order review, typed loosely as Any?.
 */
package cz.ixlatia.app.repositories

import app.checkout.model.OrderReview

object OrderReviewFieldExtractor : (OrderReview) -> Any? {
    override fun invoke(orderReview: OrderReview): Any? {
        return orderReview.agreementSection
    }
}
