package voucher2

/**
 * What the voucher success screen shows.
 */
interface VoucherState {
    val message: String
}

data class VoucherSuccessVoImpl(
    override val message: String,
    val credits: Double,
) : VoucherState
