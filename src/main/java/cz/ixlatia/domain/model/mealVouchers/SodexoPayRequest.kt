/*
 * Carries a payment amount together with a flag for food-only usage consent.
 */
package cz.ixlatia.domain.model.mealVouchers

data class SodexoPayRequest(
    val amount: Double,
    val foodUsageOnlyConsent: Boolean
)
