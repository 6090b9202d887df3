/*
 * Maps each source placeholder variant onto the matching app Placeholder, copying its text and,
 * for images, the image.
 */
package cz.ixlatia.app.models.placeholder

import source.PlaceholderSource

fun PlaceholderSource.toPlaceHolder(): Placeholder {
    return when(this) {
        is PlaceholderSource.ImageSource -> Placeholder.Image(this.text, this.image)
        is PlaceholderSource.TextSource -> Placeholder.Text(this.text)
    }
}
