/*
 * Holds a subscription outcome as a result type, an error code and an optional message, with both
 * codes defaulting to zero.
 */
package cz.ixlatia.app.vm.address

data class AvailabilityNotificationSubscriptionResult(
    val resultType: Int = 0, val errorCode: Int = 0, val message: String? = null
)
