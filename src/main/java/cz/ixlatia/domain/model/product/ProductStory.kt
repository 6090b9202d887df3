/*
 * Holds the text, colors, optional images and optional button of a product story card.
 */
package cz.ixlatia.domain.model.product

data class ProductStory(
    val id: Int,
    val cardColor: String,
    val textColor: String,
    val backgroundImage: String?,
    val icon: String?,
    val headerImage: String?,
    val text: String,
    val title: String,
    val button: StoryButton?,
)
