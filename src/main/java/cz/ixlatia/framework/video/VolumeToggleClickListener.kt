/*
 * Toggles mute on the owner's player when clicked and swaps the icon between the volume-off and
 * volume-up drawables to match.
 */
package cz.ixlatia.framework.video

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import com.sezamo.app.R

internal class VolumeToggleClickListener(private val owner: VideoPlayer,
                                         private val volumeIcon: AppCompatImageView, private val playerView: PlayerView) : View.OnClickListener {
    override fun onClick(view: View?) {
        val player: Player = owner.player
        // Counts as unmuted only when the volume exactly equals owner.savedVolume; any other
        // level, such as 0 or a value set elsewhere, makes this click restore savedVolume.
        val hasVolume = player.volume == owner.savedVolume
        if (hasVolume) {
            // Muting sets the volume to 0 but leaves savedVolume as it is, so the next click can
            // restore the earlier level.
            player.setVolume(0f)
            volumeIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    playerView.context,
                    R.drawable.ic_volume_off
                )
            )
        } else {
            player.setVolume(owner.savedVolume)
            volumeIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    playerView.context,
                    R.drawable.ic_volume_up
                )
            )
        }
    }
}
