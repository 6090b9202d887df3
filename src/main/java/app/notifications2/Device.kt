/*
 * Holds shared device state (a synchronized attribute map, atomic caches, registration flags and
 * an empty shared instance slot), and reads and writes device records through the database that
 * StateHandler provides. setDeviceId adds a DeviceData row only when an app id is set and no row
 * with that id exists yet; hasDeviceId and the companion getters read stored values back.
 * Notifications.getPermissionStatus turns the system notification switch and channel importances
 * into 0, 1 or 2. Every database call goes through StateHandler.instance, which the constructor
 * touches first.
 */
package app.notifications2

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import app.events.model.DeviceData
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

class Device() {
    /**
     * Attributes by key
     */
    val attributes = Collections.synchronizedMap(HashMap<String, JsonValue<*>?>())
    val cachedDeviceId = AtomicReference<String>()
    val cachedAppKey = AtomicReference<String>()

    init {
        // Make sure the state handler exists
        StateHandler.instance
    }

    companion object{
        /**
         * The reference starts empty, so get() returns null until a caller sets a Device.
         */
        @SuppressLint("StaticFieldLeak")
        val instance = AtomicReference<Device>()

        suspend fun getStoredDeviceId(): String? {
            return StateHandler.instance.databaseProvider.requireDatabase().deviceDao().getDeviceId()
        }

        suspend fun getStoredState(): String? {
            return StateHandler.instance.databaseProvider.requireDatabase().deviceDao().getToken()
        }

        /**
         * The value, null included, is passed to the device DAO's updateToken.
         */
        suspend fun storeDeviceId(token: String?) {
            StateHandler.instance.databaseProvider.requireDatabase().deviceDao().updateToken(token)
        }
    }

    suspend fun setDeviceId(deviceId: String) {
        val appId = StateHandler.instance.appId
        // A null or empty app id returns before any database access, and the error is logged only
        // when Defaults.DEBUG is true.
        if (appId == null || appId.isEmpty()) {
            if(Defaults.DEBUG) StateHandler.instance.logger.logError("FentetecMobile", "Unable to save device Id '$deviceId' without an App Key")
            return
        }

        val deviceDao = StateHandler.instance.databaseProvider.requireDatabase().deviceDao()
        // An existing row is left as it is, so repeated calls with one id create a single row; a
        // new row gets null and -1 for its other two fields.
        if (deviceDao.findDeviceById(deviceId) == null) deviceDao.createOrReplaceDevice(DeviceData(deviceId, null, -1))
    }

    /**
     * This is true only for a stored id that is neither null nor empty, and cachedDeviceId is not
     * consulted.
     */
    suspend fun hasDeviceId(): Boolean = !getStoredDeviceId().isNullOrEmpty()

    val registered = AtomicBoolean(false)
    val pendingToken = AtomicReference<String?>()
    val pendingUserId = AtomicReference<String?>()

    object Notifications {

        /**
         * 0: notifications off, 1: granted, 2: only silent channels
         */
        fun getPermissionStatus(): Int {
            val context = StateHandler.instance.context

            // Without a context, report granted only below API 33
            if (context == null) {
                return if (Build.VERSION.SDK_INT >= 33) 0 else 1
            }

            val hasPermissionAccepted = NotificationManagerCompat.from(context).areNotificationsEnabled()
            if (!hasPermissionAccepted) {
                return 0
            }

            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            val channels = notificationManager?.notificationChannels
            // A null manager or an empty channel list skips these checks and falls through to 1.
            if (channels != null && channels.isNotEmpty()) {
                var allOff = true
                var allSilent = true
                for (channel in channels) {
                    if (channel.importance > NotificationManagerCompat.IMPORTANCE_NONE) {
                        allOff = false
                    }
                    // Only channels at IMPORTANCE_MIN or lower count as silent. For example, one
                    // channel at NONE and one at MIN give allOff false and allSilent true, so the
                    // result is 2.
                    if (channel.importance > NotificationManagerCompat.IMPORTANCE_MIN) {
                        allSilent = false
                    }
                }

                // This is checked first because channels that are all off are also all silent.
                if (allOff) {
                    return 0
                }
                if (allSilent) {
                    return 2
                }
            }

            return 1
        }
    }
}
