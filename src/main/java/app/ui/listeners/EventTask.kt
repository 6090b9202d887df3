package app.ui.listeners

import app.analytics.AnalyticsEventType
import app.analytics.Tracker
import app.analytics.EventExtras

/**
 * Tracking work handed to the analytics pool, chosen by kind. Kind 8 reports a paid order (its
 * purchase extras, OrderSummary.purchaseEvent) to every registered tracker, as the Adyen
 * repository reports an order it confirms.
 */
class EventTask(private val extras: EventExtras, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            8 -> Tracker.notifyListeners(AnalyticsEventType.EcommercePurchase, extras)
        }
    }
}
