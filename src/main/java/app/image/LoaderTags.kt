/*
 * Exposes one log tag taken from TagProvider when the object is initialized.
 */
package app.image

import app.logging.TagProvider

object LoaderTags {

    val TAG: String = TagProvider.getTag()
}
