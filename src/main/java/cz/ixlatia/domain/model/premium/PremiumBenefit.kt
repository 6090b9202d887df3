/*
 * Holds one benefit entry. Every field is nullable and has no default.
 */
package cz.ixlatia.domain.model.premium

data class PremiumBenefit(
    val title: String?,
    val icon: String?,
    val content: String?,
    val color: String?
)
