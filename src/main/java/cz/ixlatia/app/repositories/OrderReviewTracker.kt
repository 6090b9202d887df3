/*
 * Logs an order review response tracking event built from the review's toString text, passing
 * false as the logger's second argument.
 */
package cz.ixlatia.app.repositories

import app.checkout.model.OrderReview
import cz.ixlatia.domain.model.tracking.OrderReviewResponseEvent
import cz.ixlatia.tracking.TrackingEventLogger

object OrderReviewTracker : (OrderReview) -> Unit {
    override fun invoke(it: OrderReview) {
        TrackingEventLogger.track(OrderReviewResponseEvent(it.toString()), false)
    }
}
