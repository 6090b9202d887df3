/*
 * Groups benefit entries into primary and secondary lists, each empty when omitted.
 */
package cz.ixlatia.domain.model.premium

data class PremiumBenefits(
    val primary: List<PremiumBenefit> = emptyList(),
    val secondary: List<PremiumBenefit> = emptyList()
)
