package app.events.model

/**
 * The code of a marketing-SDK session event. Its wire value (sent as "code" and stored in the
 * session_events table) is the constant's name, as the table reader maps it back.
 */
enum class EventType {
    APP_OPEN,
    SESSION_END,
    MESSAGE_STREAM_VIEW,
    MESSAGE_DETAIL_VIEW,
    MESSAGE_IN_APP_TAP,
    MESSAGE_IN_APP_NOTIFICATION_VIEW;

    val value: String get() = name
}
