package player.listener

import bj.a_2
import bj.b_2
import bj.c_2
import bj.d_2
import bj.e_2

/**
 * 抽象实现， 如果子类不需要针对某个特定状态做出处理，直接忽略即可。
 */
internal abstract class AbstractPlayerListener : PlayerListener {

    /**
     * Final no-ops: subclasses cannot react to state, ready, API change, start or error; only
     * quality, rate, second, end and video id can be overridden.
     */
    final override fun onStateChange(youTubePlayer: e_2, state: a_2) {}

    final override fun onReady(youTubePlayer: e_2) {}

    override fun onPlaybackQualityChange(youTubePlayer: e_2, quality: c_2) {}

    override fun onPlaybackRateChange(youTubePlayer: e_2, rate: d_2) {}

    final override fun onApiChange(youTubePlayer: e_2) {}

    final override fun onVideoStarted(youTubePlayer: e_2) {}

    final override fun onError(youTubePlayer: e_2, error: b_2) {}

    override fun onCurrentSecond(youTubePlayer: e_2, second: Float) {}

    override fun onVideoEnded(youTubePlayer: e_2) {}

    override fun onVideoId(youTubePlayer: e_2, videoId: String) {}
}
