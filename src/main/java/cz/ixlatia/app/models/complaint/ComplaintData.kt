/*
 * Keeps regular and not-allowed complaint items apart, alongside an optional charity name and a
 * premium flag.
 */
package cz.ixlatia.app.models.complaint

data class ComplaintData(
    val regularItems: List<ComplaintItem>,
    val notAllowedItems: List<ComplaintItem>,
    val charityName: String?,
    val premium: Boolean
)
