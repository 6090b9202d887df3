package cz.ixlatia.app.models.voucher

/**
 * A redeemed voucher as the voucher service reports it: its message and the credits it added.
 */
data class Voucher(
    val message: String? = null,
    val credits: Double? = null,
)
