/*
 * Placeholder content, either text alone or text paired with an image.
 */
package cz.ixlatia.app.models.placeholder

sealed class Placeholder {
    data class Image(val text: String, val image: String): Placeholder()
    data class Text(val text: String): Placeholder()
}
