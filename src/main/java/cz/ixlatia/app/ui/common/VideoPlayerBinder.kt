package cz.ixlatia.app.ui.common

import android.net.Uri
import android.view.View

import androidx.media3.common.MediaItem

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

/**
 * The injected VideoPlayer is resolved once and shared by every banner bound here.
 */
object VideoPlayerBinder : KoinComponent {
    private val videoViewModel: VideoPlayer by inject()

    fun bind(banner: PromotionBanner) {
        val videoUrl = banner.videoUrl
        val isVideo = videoUrl != null
        val view = banner.actionButton
        // The action button starts hidden for both image and video banners; for video it is handed
        // to the player listeners.
        view.hideView()
        // 0 is View.VISIBLE and 8 is View.GONE, so the volume button appears only for video.
        val iconVisibility = if (isVideo) 0 else 8
        val volumeButton = banner.iconView
        volumeButton.setVisibility(iconVisibility)
        if (isVideo) {
            val ctaText = banner.ctaText
            val hasCta = !ctaText.isNullOrEmpty()
            val viewModel = videoViewModel
            val videoUri = Uri.parse(videoUrl)
            val playerView = banner.playerView
            val player = viewModel.player
            player.setMediaItem(MediaItem.fromUri(videoUri))
            player.playWhenReady = true
            // Playback restarts at position 0 of the first item, then prepare() loads the new
            // media.
            player.seekTo(0, 0L)
            player.prepare()
            // Remember the current volume so it can be restored, then start muted
            viewModel.volume = player.volume
            player.volume = 0.0f
            playerView.setPlayer(player)
            playerView.hideController()
            player.addListener(
                PlayerStateListener(viewModel, view, playerView),
            )
            playerView.setControllerVisibilityListener(
                PlaybackStateVisibilityListener(viewModel, view),
            )
            volumeButton.setOnClickListener(
                VolumeToggleClickListener(viewModel, volumeButton, playerView),
            )
            playerView.addOnAttachStateChangeListener(
                PlayerAttachStateListener(viewModel, view),
            )
            // An empty or null CTA leaves the button's existing text unchanged.
            if (hasCta) {
                view.setText(ctaText)
            }
        }
        banner.imageView.loadImageWithDefaults(
            url = banner.thumbnailUrl,
            size = ImageSize.DETAIL,
        )
        banner.titleView.setText(banner.title)
        banner.subtitleView.setText(banner.subtitle)
        // The root and the action button both dispatch case 0 for this banner.
        for (clickable in listOf(*arrayOf<View>(banner.root, view))) {
            (clickable as View).setOnClickListener(ClickDispatcher(banner, 0))
        }
        // A SHOW event is logged on every bind.
        TrackingEventLogger.track(banner.toMonetizationEvent(MonetizationEvent.Type.SHOW), false)
    }

    fun release() {
        videoViewModel.player.release()
    }
}
