package tasks

import app.analytics.AnalyticsEventType
import app.analytics.Tracker
import app.analytics.EventExtras

/**
 * Work the launcher hands to the analytics pool, chosen by kind: 1 reports the accessibility event
 * (sent on every resume of the activity) to the registered trackers.
 */
class ExecutorTask(private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> Tracker.notifyListeners(AnalyticsEventType.Accessibility, EventExtras.empty())
        }
    }
}
