package source

/**
 * One placeholder item from the placeholders response: a text with an image, or a text alone.
 */
sealed class PlaceholderSource {
    data class ImageSource(val text: String, val image: String) : PlaceholderSource()
    data class TextSource(val text: String) : PlaceholderSource()
}
