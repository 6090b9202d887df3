/*
 * Groups Saving entries under a title, a subtitle and a disclaimer.
 */
package cz.ixlatia.domain.model

data class Savings(
    val title: String,
    val subtitle: String,
    val disclaimer: String,
    val savings: List<Saving>
)
