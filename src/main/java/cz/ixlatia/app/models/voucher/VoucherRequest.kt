package cz.ixlatia.app.models.voucher

/**
 * A voucher code to redeem, with the gift type it came with (null for a plain code).
 */
data class VoucherRequest(
    val code: String,
    val voucherGiftType: String?,
)
