/*
 * Ties a voucher id to an integer amount and a remembered-card flag.
 */
package cz.ixlatia.domain.model.onlineVouchers

data class OnlineVoucherAdditionalPaymentInfo(
    val voucherId: Long,
    val amount: Int,
    val rememberedCard: Boolean
)
