/*
 * Holds an icon and a text string, each defaulting to empty when omitted.
 */
package cz.ixlatia.domain.model.premium

data class PremiumAnnouncement(
    val icon: String = "",
    val text: String = ""
)
