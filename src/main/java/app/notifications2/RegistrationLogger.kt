/*
 * Collects emitted Device values and logs a registration message for each one, using the device id
 * read from the database rather than the emitted object.
 */
package app.notifications2

import kotlinx.coroutines.flow.FlowCollector

object RegistrationLogger : FlowCollector<Device> {

    override suspend fun emit(value: Device) {
        handleSuccess(value)
    }

    suspend fun handleSuccess(device: Device) {
        // Handle registration success
        StateHandler.instance.logger.log(
            "FentetecMobile",
            "Device Registered with Fentetec Mobile: ${Device.getStoredDeviceId()}"
        )
    }
}
