/*
 * Moves data left in SharedPreferences into the SDK database and then wipes the preferences.
 * runMigration keeps a fixed order. First the stored token and notification setting become a
 * device row keyed by the constructor's key. Then the stored CSV event strings are parsed into
 * session and custom events and bulk-inserted. The preferences are cleared only after both steps
 * return.
 */
package fentetec.migration

import android.content.SharedPreferences
import app.events.model.CustomEvent
import app.events.model.DeviceData
import app.events.model.SessionEvent
import sdk.BuildConfig
import app.notifications2.StateHandler
import java.text.ParseException

/**
 * Suspending function responsible for migrating data from the old
 * SharedPreferences API to the new Database API.
 *
 * Only once the migration completes do we clear the SharedPreferences
 * to prevent the same data being inserted into the new database
 * every time the code executes.
 */
internal class RunMigrationCoroutine(
    private val preferences: SharedPreferences,
    private val dbHolder: DatabaseHolder,
    private val key: String
) {
    suspend fun runMigration(): Boolean {
        insertKeyToken()
        migrateEventsDataIntoDatabase()

        // The result is just commit()'s; an exception from either step skips the clear and leaves
        // the preferences for another run.
        return preferences.edit().clear().commit()
    }

    private suspend fun insertKeyToken() {
        val preferenceKeyToken = preferences.getString(CARNIVAL_KEY_TOKEN, null)
        // Missing entries fall back to a null token and -1, and those values are written as they
        // are.
        val preferenceSettings = preferences.getInt(CARNIVAL_NOTIFICATION_SETTINGS_KEY, -1)

        val dbProvider = dbHolder.provider.requireDatabase()
        val deviceDao = dbProvider.deviceDao()

        val existingKey = deviceDao.findDeviceById(key)
        // An existing device row for this key is left untouched, so a rerun does not overwrite it.
        if (existingKey == null) {
            deviceDao.createOrReplaceDevice(
                DeviceData(
                    device_id = key,
                    token = preferenceKeyToken,
                    notifications_enabled = preferenceSettings
                )
            )
        }
    }

    private suspend fun migrateEventsDataIntoDatabase() {
        // With no stored CSV set there is nothing to migrate and no event table is touched.
        val csvSet = preferences.getStringSet(EVENT_CSV_SET, null) ?: return

        val sessionEvents: MutableList<SessionEvent> = mutableListOf()
        val customEvents: MutableList<CustomEvent> = mutableListOf()

        csvSet.forEach { csvEvent ->
            try {
                // Routing is by substring, checked in order: a line holding both "session" and
                // "custom" is parsed as a session event, and a line with neither is dropped.
                when {
                    csvEvent.contains("session") -> {
                        sessionEvents.add(SessionEvent.SessionEventParser.parse(csvEvent))
                    }
                    csvEvent.contains("custom") -> {
                        customEvents.add(CustomEvent.CustomEventParser.parse(csvEvent))
                    }
                    else -> { //no-op / unknown event
                    }
                }
            } catch (e: ParseException) {
                // Only ParseException is caught, so one malformed line is skipped rather than
                // ending the batch; it is logged only in debug builds.
                if (BuildConfig.DEBUG) {
                    if (StateHandler.instance == null) {
                        StateHandler.instance = StateHandler()
                    }
                    StateHandler.instance!!.logger.log(
                        TAG,
                        "Failed to parse CSV event ($csvEvent): ${e.localizedMessage}"
                    )
                }
            }
        }

        // Empty lists are skipped, so no DAO call happens when every line was unknown or failed.
        if (sessionEvents.isNotEmpty()) {
            dbHolder.provider.requireDatabase().sessionEventDao().insertSessionEvents(sessionEvents)
        }

        if (customEvents.isNotEmpty()) {
            dbHolder.provider.requireDatabase().customEventDao().insertEvents(customEvents)
        }
    }

    private companion object {
        const val TAG = "FentetecMobile"
        const val CARNIVAL_KEY_TOKEN = "CARNIVAL_KEY_TOKEN"
        const val CARNIVAL_NOTIFICATION_SETTINGS_KEY = "com.carnival.sdk.PREFS_KEY_NOTIFICATION_SETTINGS"
        const val EVENT_CSV_SET = "com.fentetec.mobile.sdk.CSV_EVENTS_SET"
    }
}
