/*
 * Final step of a swipe dismissal, run when the height-collapse animation ends. It hides the
 * message container, then restores the swiped view's opacity, offset and original height.
 */
package app.swipe

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.y2_2
import com.fentetec.mobile.sdk.internal.inapp.InAppMessageView

internal class DismissEndListener(
    private val owner: SwipeDismissListener,
    private val params: ViewGroup.LayoutParams,
    private val targetHeight: Int,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animator: Animator) {
        // the callback holds the message view that hosts the swiped view
        val messageView = (owner.callback as y2_2).d as InAppMessageView
        messageView.container.visibility = View.GONE
        // Posting to the main looper makes setVisible(false) run after this callback returns.
        Handler(Looper.getMainLooper()).post { messageView.setVisible(false) }
        owner.view.alpha = 1f
        owner.view.translationX = 0f
        // targetHeight is the height captured before the collapse, which undoes the shrink to 1
        // pixel.
        params.height = targetHeight
        owner.view.layoutParams = params
    }
}
