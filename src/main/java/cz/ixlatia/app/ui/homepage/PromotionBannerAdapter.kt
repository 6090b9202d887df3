/*
 * Lists promotion banners in a RecyclerView as cards that may show an image or a video. Holders
 * inflate the banner layout and build the binding by hand, checking each child view in turn.
 * Binding a row reports the show tracking pixel through the listener and hands the banner data and
 * views to the video player binder. Each created holder is remembered so the binder can be
 * released when the adapter leaves the RecyclerView.
 */
package cz.ixlatia.app.ui.homepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Guideline
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.sezamo.app.R
import cz.ixlatia.app.ui.common.BoundPromotionBanner
import cz.ixlatia.app.ui.common.VideoPlayerBinder
import cz.ixlatia.domain.model.common.PromotionBanner
import cz.ixlatia.domain.model.tracking.MonetizationEvent
import app.ui.binding4.ProductCardBinding
import androidx.viewbinding.ViewBindings

/**
 * Both arguments are passed unchanged into every bound banner, and the listener also gets tracking
 * pixel URLs as text actions.
 */
class PromotionBannerAdapter(
    private val monetizationType: MonetizationEvent.Context.ContextType,
    private val promotionBannerListener: HomepageTextCallbacks,
) : ListAdapter<PromotionBanner, PromotionBannerAdapter.PromotionBannerViewHolder>(DIFF_CALLBACK) {

    /**
     * Keeps every holder created, not only the visible ones, and grows with each
     * onCreateViewHolder call until detaching clears it.
     */
    private val banners = mutableListOf<PromotionBannerViewHolder>()

// ====================================================================================================================
// ViewHolder
// ====================================================================================================================

    inner class PromotionBannerViewHolder(val binding: ProductCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // This refers to the VideoPlayerBinder object itself, so all holders share one instance.
        val videoPlayerBinder = VideoPlayerBinder
    }

// ====================================================================================================================
// Binding
// ====================================================================================================================

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): PromotionBannerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_promotion_banner, parent, false)
        // id of the child view that is checked last, reported when it is missing
        var missingId = R.id.bannerImage
        // Each lookup runs only if the previous one succeeded. missingId is set just before each
        // lookup, so it names the view that failed: if bannerTitle is absent, the throw reports
        // R.id.bannerTitle.
        val bannerImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.bannerImage)
        if (bannerImage != null) {
            missingId = R.id.bannerMessage
            val bannerMessage = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.bannerMessage)
            if (bannerMessage != null) {
                missingId = R.id.bannerTitle
                val bannerTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.bannerTitle)
                if (bannerTitle != null) {
                    missingId = R.id.btnVideoAction
                    val btnVideoAction = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnVideoAction)
                    if (btnVideoAction != null) {
                        missingId = R.id.btnVolume
                        val btnVolume = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.btnVolume)
                        if (btnVolume != null) {
                            missingId = R.id.horizontalQuarterOfView
                            val horizontalQuarterOfView =
                                ViewBindings.findChildViewById<Guideline>(view, R.id.horizontalQuarterOfView)
                            if (horizontalQuarterOfView != null) {
                                missingId = R.id.playerView
                                val playerView = ViewBindings.findChildViewById<PlayerView>(view, R.id.playerView)
                                if (playerView != null) {
                                    // The root is cast to MaterialCardView, which throws
                                    // ClassCastException if the layout root is of another type.
                                    val binding = ProductCardBinding(
                                        view as MaterialCardView,
                                        bannerImage,
                                        bannerMessage,
                                        bannerTitle,
                                        btnVideoAction,
                                        btnVolume,
                                        horizontalQuarterOfView,
                                        playerView,
                                    )
                                    // Registers the holder so onDetachedFromRecyclerView can
                                    // release its binder.
                                    return PromotionBannerViewHolder(binding)
                                        .also { banners.add(it) }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName puts the full resource name of
        // the missing id in the message.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    /**
     * Runs on every bind, including recycled or scrolled-back rows, so the show pixel is reported
     * each time a row is bound.
     */
    override fun onBindViewHolder(
        holder: PromotionBannerViewHolder,
        position: Int,
    ) {
        val banner = getItem(position)
        // track view
        banner.trackingPixelUrlShow?.apply {
            // A null show URL skips tracking.
            promotionBannerListener.onTextAction(this)
        }
        // set layout
        holder.videoPlayerBinder.bind(
            BoundPromotionBanner(
                id = "${banner.id}",
                position = banner.position,
                videoUrl = banner.videoUrl,
                imageUrl = banner.image,
                link = banner.link,
                title = banner.title,
                message = banner.subtitle,
                impressionId = banner.impressionId,
                buttonText = banner.buttonLabel,
                root = holder.binding.root,
                bannerImage = holder.binding.bannerImage,
                bannerTitle = holder.binding.bannerTitle,
                bannerMessage = holder.binding.bannerMessage,
                btnVideoAction = holder.binding.btnVideoAction,
                btnVolume = holder.binding.btnVolume,
                playerView = holder.binding.playerView,
                monetizationType = monetizationType,
                trackingPixelUrlClick = banner.trackingPixelUrlClick,
                promotionBannerListener = promotionBannerListener,
            )
        )
    }

    /**
     * Calls release for every remembered holder, then empties the list so a later attach starts
     * fresh.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        banners.forEach { it.videoPlayerBinder.release() }
        banners.clear()
    }

    companion object {
        /**
         * Both checks use equality, so any change in a banner makes DiffUtil treat it as a removal
         * plus an insertion rather than an in-place update.
         */
        val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<PromotionBanner>() {
                override fun areItemsTheSame(
                    oldItem: PromotionBanner,
                    newItem: PromotionBanner,
                ): Boolean = oldItem == newItem

                override fun areContentsTheSame(
                    oldItem: PromotionBanner,
                    newItem: PromotionBanner,
                ): Boolean = oldItem == newItem
            }
    }
}
