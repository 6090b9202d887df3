/*
 * For a non-null success state, sends a purchase event built from its order summary to the
 * analytics executor, then refreshes the current auth session. A null state does nothing.
 */
package cz.ixlatia.app.repositories

import app.analytics.AnalyticsTracker
import app.ui.listeners.EventTask
import cz.ixlatia.app.payment.PaymentState
import cz.ixlatia.app.tracking.purchaseEvent
import cz.ixlatia.domain.model.order.OrderSummary

class OrderTrackingHandler(private val repository: OrderReviewRepository) : (PaymentState.Success<*>?) -> Unit {
    override fun invoke(state: PaymentState.Success<*>?) {
        if (state != null) {
            val orderSummary = state.data as OrderSummary?
            if (orderSummary != null) {
                val event = orderSummary.purchaseEvent()
                AnalyticsTracker.executor.execute(EventTask(event, 8))
            }
            // The refresh runs even when the state holds no summary.
            repository.auth.currentSession().refresh()
        }
    }
}
