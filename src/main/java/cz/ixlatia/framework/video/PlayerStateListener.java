/*
 * Reacts to media3 playback state changes for a VideoPlayer. When the player becomes ready, the
 * PlayerView is shown. When playback ends, the button and controller are shown, and the player is
 * paused and rewound.
 */
package cz.ixlatia.framework.video;

import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.google.android.material.button.MaterialButton;

import cz.ixlatia.common.ViewExtensionsKt;

public final class PlayerStateListener implements Player.Listener {
    public final MaterialButton button;
    public final VideoPlayer videoPlayer;
    public final PlayerView playerView;

    public PlayerStateListener(VideoPlayer videoPlayer, MaterialButton button, PlayerView playerView) {
        this.videoPlayer = videoPlayer;
        this.button = button;
        this.playerView = playerView;
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        if (playbackState != Player.STATE_READY) {
            if (playbackState == Player.STATE_ENDED) {
                // Clearing firstPlay lets VideoPlayer.isIdle report idle once the player is also
                // stopped at position 0.
                this.videoPlayer.firstPlay = false;
                MaterialButton button = this.button;
                // The button may be null, so it is shown only when present, while playerView is
                // used without such a check.
                if (button != null) {
                    ViewExtensionsKt.show(button);
                }
                PlayerView playerView = this.playerView;
                playerView.showController();
                ExoPlayer exoPlayer = this.videoPlayer.player;
                exoPlayer.setPlayWhenReady(false);
                // Seeking to C.TIME_UNSET in the current item moves it to its default start
                // position, and because playWhenReady is false it stays paused there.
                exoPlayer.seekTo(exoPlayer.getCurrentMediaItemIndex(), C.TIME_UNSET);
                return;
            }
            // Buffering and idle states leave the views and the player unchanged.
            return;
        }
        ViewExtensionsKt.show(this.playerView);
    }
}
