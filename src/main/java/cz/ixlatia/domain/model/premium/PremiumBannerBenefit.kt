/*
 * Pairs content text with an icon string; neither field has a default.
 */
package cz.ixlatia.domain.model.premium

data class PremiumBannerBenefit(
    val content: String,
    val icon: String
)
