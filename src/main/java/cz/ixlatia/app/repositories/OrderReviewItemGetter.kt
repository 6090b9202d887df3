/*
 * Function object returning an OrderReview's paymentSection, typed as Any?.
 */
package cz.ixlatia.app.repositories

import app.checkout.model.OrderReview

internal object OrderReviewItemGetter: (OrderReview) -> Any? {

    override fun invoke(orderReview: OrderReview): Any? {
         return orderReview.paymentSection
    }

}
