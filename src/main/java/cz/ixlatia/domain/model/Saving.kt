/*
 * A single savings entry made of a title and description text.
 */
package cz.ixlatia.domain.model

data class Saving(
    val title: String,
    val description: String
)
