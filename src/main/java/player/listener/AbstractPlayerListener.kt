/*
 * Gives every PlayerListener callback of the YouTube player an empty body, so a listener can
 * extend this class and react to a single event. Being abstract and internal, it cannot be
 * instantiated directly and is only extended within its module.
 */
package player.listener

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

/**
 * 抽象实现， 如果子类不需要针对某个特定状态做出处理，直接忽略即可。
 */
internal abstract class AbstractPlayerListener : PlayerListener {

    /**
     * No-op defaults: subclasses override only the callbacks they need.
     */
    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {}

    override fun onReady(youTubePlayer: YouTubePlayer) {}

    override fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, quality: PlaybackQuality) {}

    override fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, rate: PlaybackRate) {}

    override fun onApiChange(youTubePlayer: YouTubePlayer) {}

    override fun onVideoStarted(youTubePlayer: YouTubePlayer) {}

    /**
     * Player errors are dropped by default; a subclass must override this to notice failures.
     */
    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerError) {}

    /**
     * Position updates arrive as a Float of seconds and are ignored unless overridden.
     */
    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {}

    override fun onVideoEnded(youTubePlayer: YouTubePlayer) {}

    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {}
}
