/*
 * Declares the events a YouTube player raises: readiness, state, quality, rate and API changes,
 * errors, playback position, and a video's start, end and id. Every callback carries the
 * YouTubePlayer that raised it, so a listener can act on that player directly, for example by
 * loading another video after onVideoEnded.
 */
package player.listener

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

/**
 * The player's events, each handed the player it came from (implemented by AbstractPlayerListener).
 */
internal interface PlayerListener {
    fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState)
    fun onReady(youTubePlayer: YouTubePlayer)
    fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, quality: PlaybackQuality)
    fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, rate: PlaybackRate)
    fun onApiChange(youTubePlayer: YouTubePlayer)
    fun onVideoStarted(youTubePlayer: YouTubePlayer)
    fun onError(youTubePlayer: YouTubePlayer, error: PlayerError)
    /**
     * second is a Float, so positions between whole seconds arrive as fractions.
     */
    fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float)
    fun onVideoEnded(youTubePlayer: YouTubePlayer)
    fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String)
}
