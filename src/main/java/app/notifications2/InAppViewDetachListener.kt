package app.notifications2

import android.view.View
import com.fentetec.mobile.sdk.internal.inapp.InAppMessageView

/**
 * Attach events are ignored; cleanup happens only on detach, once per detach event.
 */
class InAppViewDetachListener(val notification: InAppMessageView) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) = Unit
    override fun onViewDetachedFromWindow(v: View) {
        // Only remove the view while it is still attached to a window
        if (notification.container.windowToken != null) {
            notification.windowManager.removeViewImmediate(notification.container)
        }
    }
}
