/*
 * Carries the chosen premium price type plus an optional, nullable data string.
 */
package cz.ixlatia.domain.model.premium

data class PremiumPayRequest(
    val pricePremiumType: PricePremiumType,
    val adyenData: String?,
)
