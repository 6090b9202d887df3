/*
 * Holds benefit content and an icon URL string, with a title that may be null.
 */
package cz.ixlatia.domain.model.premium

data class Benefit(
    val title: String?,
    val content: String,
    val iconUrl: String
)
