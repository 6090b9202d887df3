/*
 * Pairs a button's display text with the link it opens.
 */
package cz.ixlatia.domain.model.product

data class StoryButton(
    val text: String,
    val link: String
)
