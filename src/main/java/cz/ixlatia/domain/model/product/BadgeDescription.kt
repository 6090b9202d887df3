/*
 * Groups optional text, icon and url for a badge; every field may be null.
 */
package cz.ixlatia.domain.model.product

data class BadgeDescription(
        val text: String?,
        val icon: String?,
        val url: String?
)
