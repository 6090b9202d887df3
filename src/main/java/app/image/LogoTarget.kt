/*
 * Receives the outcome of one logo load and shows it on the image view the loader registered under
 * the same key. A success sets the logo, and a failure sets the placeholder resource. In both
 * cases the key is then dropped from the loader's targets and imageViews maps.
 */
package app.image

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import app.barcode2.AztecWriter
import kotlin.jvm.internal.l_2

class LogoTarget(
    val loader: ImageLoader,
    val key: String,
    val placeholderRes: Int,
) : ImageRequests.ImageLoadCallback {

    override fun onLoadSuccess(logo: BitmapDrawable) {
        // get() may yield null once no view is held, which leads to the error log below.
        val imageView: ImageView? = loader.imageViews[key]?.get()

        imageView?.setImageDrawable(logo) ?: run {
            AztecWriter.logError(ImageLoader.TAG, l_2.l(key, "ImageView is null for received Logo - "))
        }
        // The key is removed even when the view was missing, so a finished key does not stay in
        // either map.
        loader.targets.remove(key)
        loader.imageViews.remove(key)
    }

    override fun onLoadFailed() {
        val imageView: ImageView? = loader.imageViews[key]?.get()

        imageView?.setImageResource(placeholderRes) ?: run {
            AztecWriter.logError(ImageLoader.TAG, l_2.l(key, "ImageView is null for failed Logo - "))
        }
        loader.targets.remove(key)
        loader.imageViews.remove(key)
    }
}
