/*
 * Pauses playback when the player view leaves the window and resumes it on reattach, using
 * owner.firstPlay to remember whether the video was playing at detach time.
 */
package cz.ixlatia.framework.video

import android.view.View
import com.google.android.material.button.MaterialButton
import cz.ixlatia.common.show

internal class PlayerAttachStateListener(private val owner: VideoPlayer,
                                         private val button: MaterialButton?
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        if (owner.isIdle() && button != null) {
            button.show()
        }
        owner.player.run {
            if (!isPlaying) {
                // Resumes only when firstPlay is true, which onViewDetachedFromWindow sets after
                // pausing a playing video.
                if (owner.firstPlay) play()
            }
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        if (owner.player.isPlaying) {
            owner.firstPlay = true
            owner.player.pause()
        } else {
            owner.firstPlay = false
        }
    }
}
