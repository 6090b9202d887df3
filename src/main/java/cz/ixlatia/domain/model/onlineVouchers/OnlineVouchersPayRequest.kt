/*
 * Describes paying one voucher amount; adyenPayload may be omitted, defaulting to null.
 */
package cz.ixlatia.domain.model.onlineVouchers

data class OnlineVouchersPayRequest(
    val rememberCard: Boolean,
    val voucherId: Long,
    val amount: Int,
    val adyenPayload: String?  = null
)
