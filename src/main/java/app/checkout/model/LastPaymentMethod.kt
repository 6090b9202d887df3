/*
 * Carries a payment type code with an optional brand, brand name and last four digits.
 */
package app.checkout.model

data class LastPaymentMethod(
    val type: Int,
    val brand: String?,
    val brandName: String?,
    val lastFourDigits: String?
)
