package cz.ixlatia.app.ui.microsite

import cz.ixlatia.domain.model.microsite.MicrositeWidget
import player.listener.a_2
import bj.e_2

/**
 * A player listener for a video in the microsite widgets.
 * It hands the YouTube id of the widget's video to the player, starting at zero seconds.
 *
 * @param video video model
 */
class MicrositeVideoListener(private val video: MicrositeWidget.Video) : a_2() {

    /**
     * The video is fixed when the listener is created, so each widget needs its own listener.
     */
    override fun i(youTubePlayer: e_2) {
        youTubePlayer.b(video.youtubeVideoId, 0f)
    }
}
