package app.events.source

/**
 * Where a custom event of the marketing SDK comes from. Its wire value (sent as "source" and
 * stored in the custom_events table) is the constant's name, as the table reader maps it back.
 */
enum class EventSource {
    SOURCE_GA,
    SOURCE_MIXPANEL,
    SOURCE_FLURRY,
    SOURCE_LOCALYTICS,
    SOURCE_TAPLYTICS,
    SOURCE_AMPLITUDE,
    SOURCE_ADOBE,
    SOURCE_ST_MOBILE;

    val value: String get() = name
}
