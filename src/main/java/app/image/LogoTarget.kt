package app.image

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import app.barcode2.AztecWriter

class LogoTarget(
    val loader: ImageLoader,
    val key: String,
    val placeholderRes: Int,
) : ImageRequests.ImageLoadCallback {

    /**
     * The view is looked up by key only when the logo arrives. If it is gone, the error is just
     * logged.
     */
    override fun onLoadSuccess(logo: BitmapDrawable) {
        val imageView: ImageView? = loader.imageViews[key]?.get()

        imageView?.setImageDrawable(logo) ?: run {
            AztecWriter.logError(ImageLoader.TAG, "ImageView is null for received Logo - " + key)
        }
        // Both maps drop this key on success and on failure, whether or not a view was found.
        loader.targets.remove(key)
        loader.imageViews.remove(key)
    }

    override fun onLoadFailed() {
        val imageView: ImageView? = loader.imageViews[key]?.get()

        imageView?.setImageResource(placeholderRes) ?: run {
            AztecWriter.logError(ImageLoader.TAG, "ImageView is null for failed Logo - " + key)
        }
        loader.targets.remove(key)
        loader.imageViews.remove(key)
    }
}
