/*
 * Shows the button when the player controller becomes visible and hides it when the controller
 * hides, but leaves it untouched once playback has ended or the owner reports idle.
 */
package cz.ixlatia.framework.video

import android.view.View
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import com.google.android.material.button.MaterialButton

internal class PlaybackStateVisibilityListener(
    private val owner: VideoPlayer,
    private val button: MaterialButton?
) : PlayerView.ControllerVisibilityListener {
    override fun onVisibilityChanged(visibility: Int) {
        val visibilityVisible = visibility == View.VISIBLE
        if (owner.player.playbackState != Player.STATE_ENDED && !owner.isIdle()) {
            button?.visibility = if (visibilityVisible) View.VISIBLE else View.GONE
        }
    }
}
