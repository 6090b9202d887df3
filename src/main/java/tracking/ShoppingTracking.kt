/*
 * Each function turns one screen action into a single analytics dispatch: an event type, plus a
 * small map of extras keyed by plain strings. The functions share no state and need no call order.
 */
package tracking

import app.analytics.AnalyticsEventType
import app.analytics.AnalyticsTracker
import app.analytics.EventExtras

/**
 * Shopping events of the screens (cart opened, product opened, features in use), sent through
 * the app's analytics dispatcher.
 */
object ShoppingTracking {

    /**
     * The event type comes from the feature, so TrackedFeature.Accessibility goes out as
     * AnalyticsEventType.Accessibility. The only extra is the font scale; a scale of 1.3 is sent
     * as "fontScale" = 1.3.
     */
    fun trackFeature(feature: TrackedFeature, state: AccessibilityState) {
        AnalyticsTracker.dispatchEvent(
            feature.eventType,
            EventExtras(hashMapOf<String?, Any?>("fontScale" to state.fontScale))
        )
    }

    fun openCart(source: OpenCartSource) {
        AnalyticsTracker.dispatchEvent(
            AnalyticsEventType.ViewCart,
            EventExtras(hashMapOf<String?, Any?>("source" to source.value))
        )
    }

    /**
     * The id is sent as given, and the source is sent as its label; for example, CATEGORY goes out
     * as "category".
     */
    fun openProduct(id: String, source: OpenProductSource) {
        AnalyticsTracker.dispatchEvent(
            AnalyticsEventType.SelectItem,
            EventExtras(hashMapOf<String?, Any?>("id" to id, "source" to source.value))
        )
    }
}
