/*
 * Loads the image at imageUrl through the shared StateHandler's image loader, passing the view's
 * placeholder bitmap, then sets the result as the view's thumbnail and shows the view.
 */
package app.notifications2

import android.graphics.Bitmap
import com.fentetec.mobile.sdk.internal.inapp.InAppMessageView
import fentetec.network.ImageLoader

class ImageLoadContinuation(private val notification: InAppMessageView, val imageUrl: String) {

    suspend operator fun invoke() {
        if (StateHandler.state == null) {
            StateHandler.state = StateHandler()
        }
        val state = StateHandler.state!!

        val details = ImageLoader.ImageLoadDetails(
            imageUrl,
            notification.placeholderBitmap,
            false,
        )
        val bitmap: Bitmap? = state.imageLoader.loadImage(details)
        // A null bitmap is still assigned, and the view is shown either way.
        notification.thumbnail = bitmap
        notification.setVisible(true)
    }
}
