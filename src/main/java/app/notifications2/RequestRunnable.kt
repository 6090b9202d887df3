/*
 * Base class for the SDK's suspending server requests. Each subclass supplies safeRun, and run
 * wraps it with a startup check, debug logging and conversion of every error into a failed Result.
 * The shared helpers resolve the device: getDevice returns the cached Device.instance or builds
 * one, either by looking up the stored ID or by registering, and every post or patch writes the
 * server-filled device back into Device.instance. ClientHolder builds one ApiConfig from
 * StateHandler's appId and keeps it in the companion's apiConfig. The subclasses cover the FCM
 * token, in-app messages, device fields, notification permission and event upload, and none of
 * them can run before the engine has a context.
 */
package app.notifications2

import com.google.firebase.messaging.FirebaseMessaging
import com.fentetec.mobile.sdk.MessageStream
import com.fentetec.mobile.sdk.internal.c.d_2
import com.fentetec.mobile.sdk.model.Message
import kotlinx.coroutines.tasks.await
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import fentetec.StatusError
import fentetec.network.DeviceApi
import app.events.model.CustomEvent
import app.events.model.SessionEvent
import app.storage.SessionEventStore
import config.ApiConfig
import app.notifications2.Defaults
import helpers.CoroutineHelper

internal abstract class RequestRunnable<T> {
    val startNanos: Long = System.nanoTime()
    var backoffMillis = 500

    // Every failure reaches the caller as a StatusError
    suspend fun run(): Result<T> = runCatching {
        // StateHandler.instance is created on first use; the same null-then-create step comes
        // before each StateHandler access in this file.
        if (StateHandler.instance == null) StateHandler.instance = StateHandler()
        // An SDK not started (no context) becomes an IllegalStateException, which recoverCatching wraps
        // into a StatusError.
        check(StateHandler.instance!!.context != null) { "startEngine() must be called first. Make sure you're calling startEngine() from your Application's onCreate method." }
        if (Defaults.DEBUG) {
            if (StateHandler.instance == null) StateHandler.instance = StateHandler()
            StateHandler.instance!!.requestHandler
                .log("FentetecMobile", "Running RequestRunnable: ${javaClass.canonicalName}")
        }
        // Anything safeRun throws is caught by runCatching and rethrown by recoverCatching, so the
        // Result is a failure holding a StatusError. For example, the IllegalArgumentException
        // from require in RefreshFcmTokenRunnable becomes StatusError(error), and a d_2 becomes
        // StatusError built from its a value and its message, or an empty string if the message is
        // null.
        safeRun()
    }.recoverCatching { error ->
        throw when (error) {
            is StatusError -> error
            is d_2 -> StatusError(error.a, error.message ?: "")
            else -> StatusError(error)
        }
    }

    /**
     * The request body of each subclass; it may throw freely because run converts the error.
     */
    abstract suspend fun safeRun(): T

    /**
     * The fast path returns the cached device with no network call. On the slow path the device is
     * created first, then the token fetch is launched on the IO scope with a TokenUpdater for that
     * device. The method returns without waiting for the token.
     */
    suspend fun getDevice(): Device {
        Device.instance.get()?.let { return it }
        val device = createDevice()
        if (StateHandler.instance == null) StateHandler.instance = StateHandler()
        // A newly created device fetches its FCM token in the background
        CoroutineHelper.launch(
            StateHandler.instance.getIoScope(),
            "get_token",
            GetFcmTokenRunnable(),
            TokenUpdater<Unit>(device)
        )
        return device
    }

    /**
     * Calls getDevice only so that a device exists, created or registered if needed, before the ID
     * is read. The device object itself is discarded, and the ID comes from
     * Device.getStoredDeviceId, where null raises StatusError -1.
     */
    suspend fun getDeviceId(): String = getDevice().let { Device.getStoredDeviceId() }
        ?: throw StatusError(-1, "Device ID is null")

    // A device with a stored ID is looked up on the server first, otherwise it is registered
    suspend fun createDevice(): Device {
        val device = Device()
        // The device is published before the network call, so a getDevice call made meanwhile gets
        // this unfilled object instead of creating another one.
        Device.instance.set(device)
        return if (device.hasDeviceId()) findOrCreateDevice(device) else postDevice(device)
    }

    /**
     * Looks up the device by its stored ID and fills the local object from the server's JSON.
     */
    suspend fun findOrCreateDevice(device: Device): Device {
        return try {
            val deviceApi: DeviceApi = ClientHolder.getClient().deviceApi
            val deviceJson = deviceApi.getDevice(getDeviceId(device))
            DeviceJSONBuilder.fillDevice(device, deviceJson)
        } catch (error: d_2) {
            // Only a d_2 whose a is 404 falls back to registering a new device. Every other d_2,
            // and any other exception, propagates to run.
            if (error.a != 404) {
                throw error
            }
            postDevice(device)
        }
    }

    /**
     * Sends the full property set from addAll, fills the device from the response and replaces the
     * cached instance with the filled one.
     */
    suspend fun postDevice(device: Device): Device {
        val deviceApi: DeviceApi = ClientHolder.getClient().deviceApi
        val props = DeviceJSONBuilder(device).addAll().jSON
        val result: JSONObject = deviceApi.registerDevice(props)
        val filledDevice = DeviceJSONBuilder.fillDevice(device, result)
        Device.instance.set(filledDevice)
        return filledDevice
    }

    suspend fun patchDevice(device: Device, props: JSONObject?): Device {
        // A null props sends the full property set. The callers below pass partial bodies wrapped
        // under a "device" key.
        val data = props ?: DeviceJSONBuilder(device).addAll().jSON
        val deviceApi: DeviceApi = ClientHolder.getClient().deviceApi
        val result: JSONObject = deviceApi.updateDevice(getDeviceId(device), data)
        val filledDevice = DeviceJSONBuilder.fillDevice(device, result)
        Device.instance.set(filledDevice)
        return filledDevice
    }

    /**
     * Reads only the stored ID, without resolving the device first; a null ID raises StatusError
     * -1.
     */
    suspend fun getDeviceId(device: Device): String = Device.getStoredDeviceId()
        ?: throw StatusError(-1, "Device ID is null")


    // ----- INTERNAL HELPERS ----- //

    class ClientHolder private constructor() {
        companion object {
            fun getClient(): ApiConfig {
                // ApiConfig is built once and reused afterwards, so a later change to appId does
                // not reach it.
                if (apiConfig == null) {
                    if (StateHandler.instance == null) StateHandler.instance = StateHandler()
                    val apiKey = StateHandler.instance!!.appId
                    // A null or empty appId throws IllegalArgumentException, which run turns into
                    // a StatusError.
                    require(!apiKey.isNullOrEmpty()) { "API Key was null or empty, please supply a valid API Key" }
                    apiConfig = ApiConfig(apiKey)
                }
                return apiConfig!!
            }
        }
    }

    // ----- PUSH NOTIFICATION ----- //

    class GetFcmTokenRunnable : RequestRunnable<String>() {
        /**
         * Suspends until the Firebase token task completes; a failed task surfaces as the
         * exception thrown by await.
         */
        override suspend fun safeRun(): String = FirebaseMessaging.getInstance().token.await()
    }

    class RefreshFcmTokenRunnable(val fcmToken: String?) : RequestRunnable<Unit>() {
        override suspend fun safeRun() {
            // A null or empty token fails before any device lookup or request.
            require(!fcmToken.isNullOrEmpty()) { "No FCM token received" }
            val device = getDevice()
            val existingToken = Device.getStoredState()
            // An unchanged token sends nothing.
            if (existingToken == fcmToken) return
            Device.storeDeviceId(fcmToken)
            // Only the token fields from addToken are patched, not the whole device.
            val props = DeviceJSONBuilder(device).addToken().jSON
            patchDevice(device, props)
        }
    }

    // ----- IN APP MESSAGING ----- //

    class GetInAppMessageRunnable() : RequestRunnable<Message?>() {
        override suspend fun safeRun(): Message? {
            val deviceApi: DeviceApi = ClientHolder.getClient().deviceApi
            val response: JSONObject = deviceApi.getInAppMessages(getDeviceId())
            // unread_count is optional here, but if it is present with the wrong type the run
            // fails. For example, "unread_count": "3" is a String, so the error is logged,
            // getOrThrow throws and the message is never parsed.
            if (response.has("unread_count")) {
                // The value is only accepted with the expected type, a mismatch is logged
                val unreadCount: Result<Int> = try {
                    val value = response.get("unread_count")
                    if (value is Int) {
                        Result.success(value)
                    } else {
                        val error = "Requested JSON type \"${Int::class}\" for key \"unread_count\" does not match actual \"${value.javaClass.kotlin}\""
                        if (StateHandler.instance == null) StateHandler.instance = StateHandler()
                        StateHandler.instance!!.requestHandler.logError("FentetecMobile", error)
                        Result.failure(IllegalArgumentException(error))
                    }
                } catch (e: JSONException) {
                    Result.failure(e)
                }
                MessageStream.c(unreadCount.getOrThrow())
            }
            // isNull is true both for a missing key and for JSON null, and in both cases the
            // result is null.
            return if (!response.isNull("message")) {
                val messageJson: Result<JSONObject> = try {
                    val value = response.get("message")
                    if (value is JSONObject) {
                        Result.success(value)
                    } else {
                        val error = "Requested JSON type \"${JSONObject::class}\" for key \"message\" does not match actual \"${value.javaClass.kotlin}\""
                        if (StateHandler.instance == null) StateHandler.instance = StateHandler()
                        StateHandler.instance!!.requestHandler.logError("FentetecMobile", error)
                        Result.failure(IllegalArgumentException(error))
                    }
                } catch (e: JSONException) {
                    Result.failure(e)
                }
                // A "message" value that is not a JSONObject is logged and then thrown here.
                Message(messageJson.getOrThrow())
            } else null
        }
    }

    class GetMessageRunnable(val messageId: String) : RequestRunnable<Message?>() {
        override suspend fun safeRun(): Message? {
            val deviceApi: DeviceApi = ClientHolder.getClient().deviceApi
            val response: JSONObject = deviceApi.getMessage(getDeviceId(), messageId)
            val messageJson: Result<JSONObject> = try {
                // Unlike the in-app call, "message" is required here: a missing key makes get
                // throw a JSONException, which getOrThrow rethrows.
                val value = response.get("message")
                if (value is JSONObject) {
                    Result.success(value)
                } else {
                    val error = "Requested JSON type \"${JSONObject::class}\" for key \"message\" does not match actual \"${value.javaClass.kotlin}\""
                    if (StateHandler.instance == null) StateHandler.instance = StateHandler()
                    StateHandler.instance!!.requestHandler.logError("FentetecMobile", error)
                    Result.failure(IllegalArgumentException(error))
                }
            } catch (e: JSONException) {
                Result.failure(e)
            }
            return Message(messageJson.getOrThrow())
        }
    }

    class GetMessageHtmlRunnable(val message: Message) : RequestRunnable<String?>() {
        override suspend fun safeRun(): String? {
            val deviceApi: DeviceApi = ClientHolder.getClient().deviceApi
            // When message.g equals "link_message", the HTML is fetched through getHtmlByUrl with
            // message.h, or an empty string if it is null. Otherwise it is fetched by device ID
            // and message.e.
            return if ("link_message" == message.g) deviceApi.getHtmlByUrl(message.h ?: "")
            else deviceApi.getMessageHtml(getDeviceId(), message.e)
        }
    }

    class PostMessagesMarkAsReadRunnable(val messages: List<Message>) : RequestRunnable<Unit>() {
        override suspend fun safeRun() {
            val props = JSONObject()
            // A JSON failure is only logged, in debug builds, and the request still goes out with
            // whatever props hold.
            try {
                val messageIds = JSONArray()
                for (message in messages) messageIds.put(message.e)
                props.put("message_ids", messageIds)
            } catch (e: JSONException) {
                if (Defaults.DEBUG) {
                    if (StateHandler.instance == null) StateHandler.instance = StateHandler()
                    StateHandler.instance!!.requestHandler.logWarning(
                        "PostMessagesMarkAsRead", "Failed convert Messages to JSON: ${e.localizedMessage}"
                    )
                }
            }
            val deviceApi: DeviceApi = ClientHolder.getClient().deviceApi
            val response: JSONObject = deviceApi.markMessagesAsRead(getDeviceId(), props)
            // Here a missing or mistyped unread_count does not fail the run. getOrNull yields
            // null, a warning is logged and the read request still counts as succeeded.
            val unreadCount: Result<Int> = try {
                val value = response.get("unread_count")
                if (value is Int) {
                    Result.success(value)
                } else {
                    val error = "Requested JSON type \"${Int::class}\" for key \"unread_count\" does not match actual \"${value.javaClass.kotlin}\""
                    if (StateHandler.instance == null) StateHandler.instance = StateHandler()
                    StateHandler.instance!!.requestHandler.logError("FentetecMobile", error)
                    Result.failure(IllegalArgumentException(error))
                }
            } catch (e: JSONException) {
                Result.failure(e)
            }
            val level = unreadCount.getOrNull()
            if (level != null) MessageStream.c(level)
            else {
                if (StateHandler.instance == null) StateHandler.instance = StateHandler()
                StateHandler.instance!!.requestHandler.logWarning("FentetecMobile", "Unable to update unread Message count.")
            }
        }
    }

    // ----- DEVICE ----- //

    class UpdateDeviceRunnable : RequestRunnable<Device>() {
        /**
         * Resends the full device property set, because props is null.
         */
        override suspend fun safeRun() = patchDevice(getDevice(), null)
    }

    class PutUserIdRunnable(val userId: String?) : RequestRunnable<Unit>() {
        override suspend fun safeRun() {
            val device = getDevice()
            // The value stored in cachedDeviceId is what gets sent. A null userId is sent as
            // JSONObject.NULL, so the field is sent as an explicit null rather than left out,
            // since org.json put with a Kotlin null removes the key.
            device.cachedDeviceId.set(userId)
            val props = JSONObject()
            props.put("user_id", device.cachedDeviceId.get() ?: JSONObject.NULL)
            val data = JSONObject()
            data.put("device", props)
            patchDevice(device, data)
        }
    }

    class PutUserEmailRunnable(val userEmail: String?) : RequestRunnable<Unit>() {
        override suspend fun safeRun() {
            val device = getDevice()
            // Same pattern as PutUserIdRunnable: a null email is sent as an explicit JSON null.
            device.cachedAppKey.set(userEmail)
            val props = JSONObject()
            props.put("user_email", device.cachedAppKey.get() ?: JSONObject.NULL)
            val data = JSONObject()
            data.put("device", props)
            patchDevice(device, data)
        }
    }

    class SetWrapperInfoRunnable(val wrapperName: String, val wrapperVersion: String) : RequestRunnable<Unit>() {
        override suspend fun safeRun() {
            val device = getDevice()
            device.pendingToken.set(wrapperName)
            device.pendingUserId.set(wrapperVersion)

            val props = JSONObject()
            // putOpt leaves the key out when the value read back is null.
            props.putOpt("wrapper_name", device.pendingToken.get())
            props.putOpt("wrapper_version", device.pendingUserId.get())
            val data = JSONObject()
            data.put("device", props)
            patchDevice(device, data)
        }
    }

    class CheckNotificationSettingsRunnable : RequestRunnable<Unit>() {
        override suspend fun safeRun() {
            val device = getDevice()
            val currentValue = Device.Notifications.getPermissionStatus()
            if (StateHandler.instance == null) StateHandler.instance = StateHandler()
            val deviceDao = StateHandler.instance.databaseProvider.requireDatabase().deviceDao()
            val storedValue = deviceDao.getNotificationsEnabled()
            // The server is patched only when the current permission status differs from the
            // stored one.
            if (storedValue == currentValue) return
            val props = JSONObject()
            props.put("notifications_allowed", Device.Notifications.getPermissionStatus())
            val data = JSONObject()
            data.put("device", props)
            patchDevice(device, data)
            // The stored value is updated only after the patch succeeds, so a failed patch keeps
            // the old value and the next check sends again.
            deviceDao.setNotificationsEnabled(currentValue)
        }
    }

    // ----- EVENTS ----- //

    class PostEventsRunnable(val storageManager: SessionEventStore) : RequestRunnable<Unit>() {
        override suspend fun safeRun() {
            if (StateHandler.instance == null) StateHandler.instance = StateHandler()
            // Session and custom events are taken out of their tables before sending, so an event
            // recorded after this point goes into the next batch.
            val events = StateHandler.instance!!
                .databaseProvider
                .requireDatabase()
                .sessionEventDao()
                .removeAllEvents()
            if (StateHandler.instance == null) StateHandler.instance = StateHandler()
            val customEvents = StateHandler.instance!!
                .databaseProvider
                .requireDatabase()
                .customEventDao()
                .removeAllEvents()
            // On any failure the taken events are written back, session events through
            // storageManager and custom events through customEventDao. The error is then rethrown
            // so run reports it as a StatusError.
            try {
                val json = buildEventJson(events, customEvents)
                val deviceApi: DeviceApi = ClientHolder.getClient().deviceApi
                val deviceId = getDeviceId()
                deviceApi.createSession(deviceId, json)
                if (Defaults.DEBUG) {
                    if (StateHandler.instance == null) StateHandler.instance = StateHandler()
                    StateHandler.instance!!.requestHandler
                        .log("a0\$n", "Events Sent: $json")
                }
            } catch (error: Throwable) {
                if (Defaults.DEBUG) {
                    if (StateHandler.instance == null) StateHandler.instance = StateHandler()
                    StateHandler.instance!!.requestHandler
                        .logError("a0\$n", "Failed to send Events, saving back to cache...: ${error.localizedMessage}")
                }
                storageManager.saveEvents(events)
                if (StateHandler.instance == null) StateHandler.instance = StateHandler()
                StateHandler.instance!!
                    .databaseProvider
                    .requireDatabase()
                    .customEventDao()
                    .insertEvents(customEvents)
                throw error
            }
        }

        companion object {
            /**
             * Empty lists leave out their key. For example, one session event and no custom events
             * give {"session":{"events":[…]}}, and two empty lists give {"session":{}}. After a
             * JSONException the error is logged and the wrapper is returned anyway, possibly
             * without "session".
             */
            fun buildEventJson(events: List<SessionEvent>, customEvents: List<CustomEvent>): JSONObject {
                val wrapper = JSONObject()
                val sessionJson = JSONObject()
                try {
                    if (events.isNotEmpty()) {
                        val jsonArray = JSONArray()
                        for (event in events) jsonArray.put(event.toJson())
                        sessionJson.put("events", jsonArray)
                    }
                    if (customEvents.isNotEmpty()) {
                        val jsonArray = JSONArray()
                        for (event in customEvents) jsonArray.put(event.toJson())
                        sessionJson.put("custom_events", jsonArray)
                    }
                    wrapper.put("session", sessionJson)
                } catch (e: JSONException) {
                    if (Defaults.DEBUG) {
                        if (StateHandler.instance == null) StateHandler.instance = StateHandler()
                        StateHandler.instance!!.requestHandler.logError(
                            "a0\$n", "Error building event session JSON: ${e.localizedMessage}"
                        )
                    }
                }
                return wrapper
            }
        }
    }

    companion object {
        /**
         * One ApiConfig is shared by every runnable, and ClientHolder.getClient fills it on first
         * use.
         */
        var apiConfig: ApiConfig? = null
    }
}
