/*
 * Immutable banner data: title, icon, button text, and benefit entries that default to an empty
 * list.
 */
package cz.ixlatia.domain.model.premium

data class PremiumBannerBenefits(
    val title: String,
    val icon: String,
    val btnText: String,
    val benefits: List<PremiumBannerBenefit> = emptyList()
)
