/*
 * Bundles the credits and the food-usage-only consent with an optional payload string that
 * defaults to null.
 */
package cz.ixlatia.domain.model.mealVouchers

data class MealVouchersPayRequest(
    val credits: Double,
    val foodUsageOnlyConsent: Boolean,
    val adyenPayload: String? = null
)
