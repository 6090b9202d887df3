package cz.ixlatia.app.ui.microsite

import cz.ixlatia.domain.model.microsite.MicrositeWidget
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

/**
 * A player listener for a video in the microsite widgets.
 * It hands the YouTube id of the widget's video to the player, starting at zero seconds.
 *
 * @param video video model
 */
class MicrositeVideoListener(private val video: MicrositeWidget.Video) : AbstractYouTubePlayerListener() {

    /**
     * The video is fixed when the listener is created, so each widget needs its own listener.
     */
    override fun onReady(youTubePlayer: YouTubePlayer) {
        youTubePlayer.cueVideo(video.youtubeVideoId, 0f)
    }
}
