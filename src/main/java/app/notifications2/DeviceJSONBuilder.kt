/*
 * Converts device state to and from the JSON shape {"device": {...}}. fillDevice reads a parsed
 * response into a Device: it replaces the custom attribute map first, then copies the id, cached
 * fields and token. A DeviceJSONBuilder instance gathers platform facts and Device fields into one
 * private JSONObject, and jSON wraps that object under "device". addAll calls addToken itself, so
 * addToken only needs a separate call to refresh the token in an existing builder.
 */
package app.notifications2

import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal class DeviceJSONBuilder(val device: Device) {

    companion object {

        // Date values arrive as epoch seconds
        private fun createDateAttribute(jsonAttr: JSONObject, valueObj: Any?) : JsonValue<*> {
            val jValue: JsonValue<*>
            // isNull is checked first because a JSON null value arrives as JSONObject.NULL, which
            // is not a JSONArray and cannot be read by getLong.
            if (jsonAttr.isNull("value")) {
                jValue = DateJsonValue(null)
            } else if (valueObj is JSONArray) {
                val arr = ArrayList<Date>()
                for (i in 0 until valueObj.length()) {
                    val l = valueObj.getLong(i)
                    // Seconds become the milliseconds Date expects, in Long arithmetic; for
                    // example 90 becomes 90000 ms.
                    val dateObj = Date(l * 1000)
                    arr.add(dateObj)
                }
                jValue = ArrayListValue("date", arr)
            } else {
                val date = jsonAttr.getLong("value")
                val dateObj = Date(date * 1000)
                jValue = DateJsonValue(dateObj)
            }
            return jValue
        }

        private fun createAttribute(jsonAttr: JSONObject, valueObj: Any?, type: String) : JsonValue<*>  {
            val jValue : JsonValue<*>
            if (jsonAttr.isNull("value")) {
                jValue = GenericJsonValue(null, type)
            } else if (valueObj is JSONArray) {
                val arr = ArrayList<Any?>()
                for (i in 0 until valueObj.length()) {
                    // Elements are kept as raw org.json values, so a nested object or array inside
                    // the list is stored as it stands.
                    val v = valueObj.get(i)
                    arr.add(v)
                }
                jValue = ArrayListValue(type, arr)
            } else {
                jValue = GenericJsonValue(valueObj, type)
            }
            return jValue
        }

        /**
         * A type outside this list still gets its key in the map, with a null value.
         */
        private val attributeTypes = arrayOf("string", "integer", "float", "boolean", "date")
        /**
         * The map is emptied under its lock, then each key is parsed and written under its own
         * short lock. A reader between steps can see a partly loaded map, and a null fetchedAttrs
         * leaves it empty.
         */
        private fun loadCustomAttributes(device: Device, fetchedAttrs: JSONObject?) {
            synchronized(device.attributes) {
                for (value in device.attributes.values) {
                    value?.clear()
                }
                device.attributes.clear()
            }
            if (fetchedAttrs != null) {
                val iter = fetchedAttrs.keys()
                while (iter.hasNext()) {
                    val key = iter.next()
                    var jsonValue: JsonValue<*>? = null
                    try {
                        val jsonAttr = fetchedAttrs.getJSONObject(key)
                        val type = jsonAttr.getString("type")
                        // get throws when "value" is absent, so that attribute is logged and
                        // skipped; keys already loaded stay.
                        val value = jsonAttr.get("value")
                        // Unknown types are stored as null
                        if (attributeTypes.contains(type)) {
                            if (type == "date") {
                                jsonValue = createDateAttribute(jsonAttr, value)
                            } else {
                                jsonValue = createAttribute(jsonAttr, value, type)
                            }
                        }
                        synchronized(device.attributes) {
                            device.attributes[key] = jsonValue
                        }
                    } catch (e: Exception) {
                        StateHandler.instance.let {
                            it.logger.error("FentetecMobile", "Failed to load custom device attribute $key: ${e.localizedMessage}")
                        }
                    }
                }
            }
        }

        /**
         * Expects an object holding "device". A JSONException ends the copy at the failing step,
         * and the steps before it stay applied. Attributes are loaded before "id" is read, so they
         * are replaced even when "id" is missing.
         */
        suspend fun fillDevice(toDevice: Device, fromJson: JSONObject): Device {
            try {
                val deviceObj = fromJson.getJSONObject("device")
                loadCustomAttributes(toDevice, deviceObj.optJSONObject("custom"))
                toDevice.setDeviceId(deviceObj.getString("id"))
                toDevice.cachedDeviceId.set(if (deviceObj.isNull("user_id")) null else deviceObj.getString("user_id"))
                toDevice.cachedAppKey.set(if (deviceObj.isNull("user_email")) null else deviceObj.getString("user_email"))
                // A missing "token" key leaves the stored value alone, while an explicit JSON null
                // stores null.
                if (deviceObj.has("token")) {
                    Device.storeDeviceId(if (deviceObj.isNull("token")) null else deviceObj.getString("token"))
                }
                // opt reads default to false or to an empty string when the key is missing.
                toDevice.registered.set(deviceObj.optBoolean("disabled_geoip_tracking"))
                toDevice.pendingToken.set(deviceObj.optString("wrapper_name"))
                toDevice.pendingUserId.set(deviceObj.optString("wrapper_version"))
            } catch (e: JSONException) {
                StateHandler.instance.let {
                    it.logger.error("FentetecMobile", "Failed to build device from JSON: $e")
                }
            }
            return toDevice
        }
    }

    /**
     * Shared by addAll, addToken and jSON. Repeated calls overwrite earlier keys.
     */
    private val json = JSONObject()

    suspend fun addAll(): DeviceJSONBuilder {
        json.put("locale", Locale.getDefault().toString())
        json.put("time_zone", TimeZone.getDefault().id)
        json.put("hardware_name", android.os.Build.MODEL)
        json.put("hardware_version", android.os.Build.HARDWARE)
        json.put("os_name", "Android")
        json.put("os_version", android.os.Build.VERSION.RELEASE)
        json.put("sdk_version", "17.0.4")
        json.put("platform", "Android")
        json.put("push_platform", "gcm-android")
        json.put("badge", 0)
        // A null context or a package that cannot be found both give an empty string. API 33 and
        // above use the PackageInfoFlags overload.
        val versionName: String =
            StateHandler.instance.context?.let { context ->
                try {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                        context.packageManager.getPackageInfo(context.packageName,
                            android.content.pm.PackageManager.PackageInfoFlags.of(0))
                    } else {
                        context.packageManager.getPackageInfo(context.packageName, 0)
                    }?.versionName ?: ""
                } catch (e: android.content.pm.PackageManager.NameNotFoundException) {
                    if (Defaults.DEBUG) {
                        StateHandler.instance.let {
                            it.logger.warn("FentetecMobile", "Unable to find app version: ${e.localizedMessage}")
                        }
                    }
                    ""
                }
            } ?: ""
        json.put("app_version", versionName)
        json.put("api_version", "7")

        // JSONObject.NULL keeps the key present with a null value, whereas putOpt below omits the
        // key when the value is null.
        json.put("user_id", device.cachedDeviceId.get() ?: JSONObject.NULL)
        json.put("user_email", device.cachedAppKey.get() ?: JSONObject.NULL)

        addToken()

        json.put("disabled_geoip_tracking", device.registered.get())
        json.putOpt("wrapper_name", device.pendingToken.get())
        json.putOpt("wrapper_version", device.pendingUserId.get())
        json.put("notifications_allowed", Device.Notifications.getPermissionStatus())

        // toMap iterates a snapshot copy rather than the live map.
        val valMap = device.attributes.toMap()
        if (valMap.isNotEmpty()) {
            // An existing "custom" object is merged into, so keys from an earlier addAll survive.
            // A null attribute is written as JSON null.
            val customMap =
                if (json.has("custom")) json.getJSONObject("custom") else JSONObject()
            for ((key, jsonAttr) in valMap) {
                customMap.put(key, jsonAttr?.toJson() ?: JSONObject.NULL)
            }
            json.put("custom", customMap)
        }
        return this
    }

    suspend fun addToken(): DeviceJSONBuilder {
        json.put("token", Device.getStoredState())
        return this
    }

    /**
     * Each read builds a new outer object but puts the same inner json in it, so later builder
     * calls also change objects returned earlier.
     */
    val jSON: JSONObject
        get() {
            return JSONObject().apply {
                put("device", json)
            }
        }
}
