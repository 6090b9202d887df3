/*
 * Describes a top navigation icon as either a drawable resource or a URI with an optional tint and
 * an integer icon type.
 */
package cz.ixlatia.app.ui.components.topnav

import android.net.Uri
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

sealed class TopNavImage {
    data class ResourceImage(@DrawableRes val imgRes: Int) : TopNavImage()

    data class UriImage(val iconUrl: Uri?, @ColorInt val iconTintColor: Int?, val iconType: Int) :
        TopNavImage()
}
