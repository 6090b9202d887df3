package cz.ixlatia.app.repositories

import app.checkout.model.OrderReview

/**
 * The id of the order the review is for, which its success screen is opened with.
 */
internal object OrderSuccessSelector : (OrderReview) -> Any? {
    override fun invoke(orderReview: OrderReview): Any? {
        return orderReview.orderId
    }
}
