/*
 * Exposes one log tag taken from TagProvider when the object is initialized.
 */
package app.image

import app.logging.TagProvider

object ImageTags {

    val TAG: String = TagProvider.getTag()
}
