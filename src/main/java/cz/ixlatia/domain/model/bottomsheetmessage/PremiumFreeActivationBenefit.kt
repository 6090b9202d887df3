/*
 * One benefit row of a free premium activation: an icon string plus its text.
 */
package cz.ixlatia.domain.model.bottomsheetmessage

data class PremiumFreeActivationBenefit(
        val icon: String,
        val content: String
)
