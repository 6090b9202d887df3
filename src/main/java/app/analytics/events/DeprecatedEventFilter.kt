/*
 * Keeps a set of event names that the fetched app settings mark as deprecated, and removes
 * matching events from outgoing lists. loadDeprecatedEvents parses the restrictive-data JSON into
 * deprecatedEventNames (whole events) and deprecatedEvents (events with named deprecated
 * parameters). filterDeprecatedEvents drops events by name, but only while enabled is true. Both
 * methods check CrashGuard first and hand any throwable to it instead of letting it propagate.
 */
package app.analytics.events

import com.facebook.FacebookSdk
import com.facebook.appevents.AppEvent
import crashguard.CrashGuard
import com.facebook.internal.instrument.crashshield.AutoHandleExceptions
import org.json.JSONObject
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility

/**
 * Removes analytics events that the app settings mark as deprecated.
 */
object DeprecatedEventFilter {
    /**
     * While false, filterDeprecatedEvents leaves lists unchanged even if names are loaded.
     */
    @JvmField
    var enabled: Boolean = false
    /**
     * Entries not flagged as whole-event deprecations, each with its deprecated_param names, or an
     * empty list when that key is absent.
     */
    @JvmField
    val deprecatedEvents = ArrayList<DeprecatedEvent>()
    /**
     * Keys whose entry has is_deprecated_event true, matched exactly against AppEvent.name.
     */
    @JvmField
    val deprecatedEventNames = HashSet<String>()

    @AutoHandleExceptions
    @JvmStatic
    fun filterDeprecatedEvents(events: ArrayList<AppEvent>) {
        if (CrashGuard.isCrashing(DeprecatedEventFilter::class.java)) {
            return
        }
        try {
            if (!enabled) {
                return
            }
            // Removal goes through the iterator, so the caller's list shrinks in place without a
            // ConcurrentModificationException.
            val iterator = events.iterator()
            while (iterator.hasNext()) {
                val event = iterator.next()
                if (deprecatedEventNames.contains(event.name)) {
                    iterator.remove()
                }
            }
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(DeprecatedEventFilter::class.java, e)
        }
    }

    @Synchronized
    fun loadDeprecatedEvents() {
        if (CrashGuard.isCrashing(this)) {
            return
        }
        try {
            // A null settings result returns early and keeps the sets from the previous load.
            val settings =
                FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false) ?: return

            val jsonString = settings.restrictiveDataSetting
            if (jsonString == null || jsonString.length <= 0) {
                return
            }
            // Parsing happens before the clears, so a malformed string throws here and leaves the
            // old sets intact.
            val jsonObject = JSONObject(jsonString)
            deprecatedEvents.clear()
            deprecatedEventNames.clear()

            val iterator = jsonObject.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                // For a value that is not an object, org.json's getJSONObject throws rather than
                // returning null, which ends the load with the sets only partly refilled.
                val event = jsonObject.getJSONObject(key) ?: continue
                // Example: {"a":{"is_deprecated_event":true},"b":{"deprecated_param":["x"]}} gives
                // names {a} and events [b with ["x"]].
                if (event.optBoolean("is_deprecated_event")) {
                    deprecatedEventNames.add(key)
                    continue
                }
                val paramsJsonArray = event.optJSONArray("deprecated_param")
                val deprecatedEvent = DeprecatedEvent(key, ArrayList<String>())
                if (paramsJsonArray != null) {
                    deprecatedEvent.deprecatedParams = Utility.convertJSONArrayToList(paramsJsonArray)
                }
                deprecatedEvents.add(deprecatedEvent)
            }
        } catch (e: Exception) {
        } catch (th: Throwable) {
            CrashGuard.handleThrowable(this, th)
        }
    }

    class DeprecatedEvent constructor(
        val name: String,
        var deprecatedParams: List<String>
    )
}
