/*
 * Describes a suborder's time window, messages and availability flags for the order review.
 */
package app.checkout.model

import java.util.Date

data class OrderReviewSuborderStatus(
    val orderId: Long?,
    val since: Date?,
    val till: Date?,
    val suborderExpirationMessage: String?,
    val addressDisplay: String?,
    val deliveryTimeMessage: String?,
    val active: Boolean,
    val available: Boolean
) {
    /**
     * Computed once at construction, so an available status without an order id can never be
     * selected.
     */
    val selectable = available && orderId != null

    /**
     * Empty default with orderId 0 and both flags false, which makes selectable false.
     */
    constructor() : this(
        orderId = 0L,
        since = null,
        till = null,
        suborderExpirationMessage = null,
        addressDisplay = null,
        deliveryTimeMessage = null,
        active = false,
        available = false
    )
}
