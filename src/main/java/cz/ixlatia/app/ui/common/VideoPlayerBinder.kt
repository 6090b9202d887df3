/*
 * Fills a promotion banner's views and, when the banner has a video URL, plays that video muted
 * through one player shared by every bound banner. Each bind restarts the shared player on the new
 * media item and replaces the previous state listener with a fresh one. It then wires the action
 * and volume buttons, sets the image, texts and click handling, and logs a SHOW event. release
 * frees that shared player.
 */
package cz.ixlatia.app.ui.common

import android.net.Uri
import android.view.View

import androidx.media3.common.MediaItem

import com.google.android.play.core.assetpacks.x0_2

import cz.ixlatia.common.ImageSize
import cz.ixlatia.common.hideView
import cz.ixlatia.common.loadImageWithDefaults
import cz.ixlatia.domain.model.tracking.MonetizationEvent
import cz.ixlatia.framework.video.PlaybackStateVisibilityListener
import cz.ixlatia.framework.video.PlayerAttachStateListener
import cz.ixlatia.framework.video.PlayerStateListener
import cz.ixlatia.framework.video.VideoPlayer
import cz.ixlatia.framework.video.VolumeToggleClickListener
import cz.ixlatia.tracking.TrackingEventLogger

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object VideoPlayerBinder : KoinComponent {
    /**
     * Injected lazily through Koin, so the same VideoPlayer serves every call to bind.
     */
    private val sharedVideoPlayer: VideoPlayer by inject()
    /**
     * Holds the listener most recently added to the shared player, so the next bind can remove it
     * before adding its own and only one stays attached.
     */
    private var playerStateListener: PlayerStateListener? = null

    fun bind(banner: BoundPromotionBanner) {
        val videoUrl = banner.videoUrl
        val isVideo = videoUrl != null
        val view = banner.btnVideoAction
        view.hideView()
        // 0 and 8 are View.VISIBLE and View.GONE, so the volume button shows only for video
        // banners.
        val iconVisibility = if (isVideo) 0 else 8
        val volumeButton = banner.btnVolume
        volumeButton.setVisibility(iconVisibility)
        if (isVideo) {
            val ctaText = banner.buttonText
            val hasCta = !ctaText.isNullOrEmpty()
            val videoPlayer = sharedVideoPlayer
            val videoUri = Uri.parse(videoUrl)
            val playerView = banner.playerView
            val player = videoPlayer.player
            player.setMediaItem(MediaItem.fromUri(videoUri))
            player.playWhenReady = true
            // Seeking to position 0 of item 0 restarts playback even if the player was playing an
            // earlier banner.
            player.seekTo(0, 0L)
            player.prepare()
            // Remember the current volume so it can be restored, then start muted
            if (player.volume > 0.0f) {
                // Only a positive volume is saved. Starting at 0.6, the saved value becomes 0.6; a
                // second bind then sees 0.0 and leaves the saved 0.6 in place.
                videoPlayer.savedVolume = player.volume
            }
            player.volume = 0.0f
            playerView.setPlayer(player)
            playerView.hideController()
            playerStateListener?.let { player.removeListener(it) }
            val stateListener = PlayerStateListener(videoPlayer, view, playerView)
            player.addListener(stateListener)
            playerStateListener = stateListener
            playerView.setControllerVisibilityListener(
                PlaybackStateVisibilityListener(videoPlayer, view),
            )
            volumeButton.setOnClickListener(
                VolumeToggleClickListener(videoPlayer, volumeButton, playerView),
            )
            playerView.addOnAttachStateChangeListener(
                PlayerAttachStateListener(videoPlayer, view),
            )
            // A null or empty CTA text leaves the action button's current text unchanged.
            if (hasCta) {
                view.setText(ctaText)
            }
        }
        // The image, title and message are set for video and non-video banners alike.
        banner.bannerImage.loadImageWithDefaults(
            url = banner.imageUrl,
            size = ImageSize.DETAIL,
        )
        banner.bannerTitle.setText(banner.title)
        banner.bannerMessage.setText(banner.message)
        // The root and the action button both dispatch case 0 for this banner (ClickDispatcher's
        // case 0, repeated here until that merged class compiles).
        for (clickable in listOf(*arrayOf<View>(banner.root, view))) {
            (clickable as View).setOnClickListener {
                TrackingEventLogger.track(banner.toMonetizationEvent(MonetizationEvent.Type.CLICK), false)
                val link = banner.link
                // Only links starting with "http" or "www" open in the browser; any other link,
                // including an empty one, goes to the banner's listener with its click pixel.
                if (link.startsWith("http") || link.startsWith("www")) {
                    x0_2.h0(banner.root.context, link)
                } else {
                    banner.promotionBannerListener.onTextPair(link, banner.trackingPixelUrlClick)
                }
            }
        }
        // Each bind logs one SHOW event, after the views are filled.
        TrackingEventLogger.track(banner.toMonetizationEvent(MonetizationEvent.Type.SHOW), false)
    }

    /**
     * Releases the shared player itself. bind keeps using that same player, so this call belongs
     * after the last bind.
     */
    fun release() {
        sharedVideoPlayer.player.release()
    }
}
