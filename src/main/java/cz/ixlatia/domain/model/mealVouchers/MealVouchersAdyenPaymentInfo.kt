/*
 * Carries a payment amount together with a food-usage-only consent flag.
 */
package cz.ixlatia.domain.model.mealVouchers

data class MealVouchersAdyenPaymentInfo(
    val amount: Double,
    val foodUsageOnlyConsent: Boolean
)
