/*
 * Immutable value holding one story card's colors, title, text, optional images and optional
 * button.
 */
package product.data

data class ProductStoryVO(
    val id: Int,
    val cardColor: String,
    val textColor: String,
    val backgroundImage: String?,
    val icon: String?,
    val headerImage: String?,
    val text: String,
    val title: String,
    val button: StoryButtonVO?
)
