package vouchers

/**
 * What the apply-voucher screen hands to its success screen: the credits added and the message.
 */
data class VoucherResult(
    val credits: Double,
    val message: String,
)
