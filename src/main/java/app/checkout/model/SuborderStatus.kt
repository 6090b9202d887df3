/*
 * Holds a suborder's status, time window and display messages; the defaults give orderId 0 and
 * unavailable.
 */
package app.checkout.model

import java.util.Date

data class SuborderStatus(
    val orderId: Long? = 0L,
    val since: Date? = null,
    val till: Date? = null,
    val suborderExpirationMessage: String? = null,
    val addressDispaly: String? = null,
    val deliveryTimeMessage: String? = null,
    val available: Boolean = false,
)
