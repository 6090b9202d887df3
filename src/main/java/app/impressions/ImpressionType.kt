package app.impressions

import app.events.model.EventType

/** How a marketing-SDK message was seen, with the session event that records it. */
enum class ImpressionType(val eventType: EventType) {
    IMPRESSION_TYPE_IN_APP_VIEW(EventType.MESSAGE_IN_APP_NOTIFICATION_VIEW),
}
