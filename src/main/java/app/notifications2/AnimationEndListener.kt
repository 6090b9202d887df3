package app.notifications2

import android.view.animation.Animation
import com.fentetec.mobile.sdk.internal.inapp.InAppMessageView

class AnimationEndListener(private val messageView: InAppMessageView) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation) {}
    override fun onAnimationStart(animation: Animation) {}
    /**
     * Only the end of the animation does work, and it is posted to the view's handler rather than run inline.
     */
    override fun onAnimationEnd(animation: Animation) {
        messageView.let { v ->
            v.handler.post {
                // the slid-out view leaves the window
                if (v.container.windowToken != null) v.windowManager.removeView(v.container)
                v.isVisible = false
            }
        }
    }
}
