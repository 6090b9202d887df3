/*
 * Pairs a story button's label with its link; neither may be null.
 */
package product.data

data class StoryButtonVO(
    val text: String,
    val link: String
)
