package app.analytics

/**
 * Delivers one screen event to every registered listener. HashMap iteration gives no fixed call
 * order.
 */
class ScreenEventTask(val screenId: ScreenId, val screen: Any, val extra: EventExtras) : Runnable {
    override fun run() {
        for (screenListener in AnalyticsTracker.listeners.values) {
            try {
                screenListener.trackScreen(screenId, screen, extra)
            } catch (ex: Throwable) {
                // a failing listener must not stop the others
            }
        }
    }
}
