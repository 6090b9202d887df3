/*
 * Holds one deal's title, content, label, URL and product IDs. No field is nullable or defaulted.
 */
package cz.ixlatia.domain.model.premium

data class PremiumDeal(
    val title: String,
    val content: String,
    val label: String,
    val url: String,
    val productIds: List<Long>
)
