package appevents

import android.content.Context

/**
 * The Facebook SDK's app-events logger (AppEventsLogger) as the purchase tracker holds it: its
 * logger is the SDK's implementation for the app's own application id and the current access
 * token, as AppEventsLogger.newLogger(context) builds it.
 */
class AppEventTracker(context: Context) {
    val logger: AppEventLogger = AppEventLogger(context)
}
