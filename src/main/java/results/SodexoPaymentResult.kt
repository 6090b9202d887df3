package results

/** The outcome of the meal-voucher web payment: the amount paid, the amount asked for, and whether it went through. */
data class SodexoPaymentResult(
    val paidAmount: Double = 0.0,
    val requestedAmount: Double = 0.0,
    val success: Boolean = false,
)
