/*
 * Groups a titled list of trial advantages; both default to empty.
 */
package cz.ixlatia.domain.model.premium

data class PremiumTrialsAdvantages(
    val title: String = "",
    val advantages: List<PremiumTrialAdvantage> = emptyList()
)
