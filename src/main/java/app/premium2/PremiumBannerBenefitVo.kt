/*
 * Holds one premium banner benefit: its text and an icon string.
 */
package app.premium2

data class PremiumBannerBenefitVo(val content: String, val icon: String)
