/*
 * Holds a device id, an optional token and a notifications flag.
 */
package app.events.model

data class DeviceData(val device_id: String,
                      val token: String?, val notifications_enabled: Int) {
}
