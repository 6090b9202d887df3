package tracking

import app.analytics.AnalyticsEventType

/**
 * A feature whose use is tracked, with the analytics event that reports it.
 */
enum class TrackedFeature(val eventType: AnalyticsEventType) {
    Accessibility(AnalyticsEventType.Accessibility),
}
