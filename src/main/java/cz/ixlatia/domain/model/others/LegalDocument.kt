/*
 * Holds a label and a URL string as one immutable value with data-class equality.
 */
package cz.ixlatia.domain.model.others

data class LegalDocument(
    val label: String,
    val url: String
)
