/*
 * Holds an order's transaction id, its suborder and express flags, an optional destination, and
 * optional premium, delivery, GtmData, order id and discount link details.
 */
package cz.ixlatia.domain.model.order

import cz.ixlatia.domain.model.common.LatLng
import cz.ixlatia.domain.model.premium.PremiumStats

data class OrderSummary(
    val transactionId: Long,
    val suborderAvailable: Boolean = false,
    val isSuborder: Boolean = false,
    val isExpress: Boolean = false,
    val destinationLatLng: LatLng? = null,
    val premiumStatistics: PremiumStats?,
    val deliveryTimes: DeliveryTimes?,
    val gtmData: GtmData?,
    val orderId: Long?,
    val premiumDiscountUrl: String?
) {
    /**
     * Builds an empty summary with every flag false and every optional field null. Calling it with
     * no arguments uses -1L as the transaction id.
     */
    constructor(transactionId: Long = -1L) : this(
        transactionId,
        false,
        false,
        false,
        null,
        null,
        null,
        null,
        null,
        null
    )
}
