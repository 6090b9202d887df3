package cz.ixlatia.app.ui.common

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.media3.ui.PlayerView

import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

import cz.ixlatia.app.ui.homepage.HomepageTextCallbacks
import cz.ixlatia.domain.model.tracking.MonetizationEvent

/**
 * Carries the banner's data together with its optional bound views and callbacks.
 */
class PromotionBanner2(
    val bannerId: String?,
    val position: Int?,
    val imageUrl: String?,
    val thumbnailUrl: String?,
    val link: String,
    val title: String,
    val subtitle: String,
    val ctaText: String?,
    val ctaUrl: String?,
    val cardView: MaterialCardView?,
    val imageView: AppCompatImageView?,
    val titleView: AppCompatTextView?,
    val subtitleView: AppCompatTextView?,
    val actionButton: MaterialButton?,
    val iconView: AppCompatImageView?,
    val playerView: PlayerView?,
    val contextType: MonetizationEvent.Context.ContextType,
    val analyticsId: String?,
    val promotionBannerListener: HomepageTextCallbacks,
) {

    /**
     * The context id and the third argument are always null. A null bannerId is sent as the text
     * "null". An empty ctaText is sent as null, so only non-empty CTA text is reported.
     */
    fun toMonetizationEvent(type: MonetizationEvent.Type): MonetizationEvent = MonetizationEvent(
        type,
        MonetizationEvent.Context(
            type = contextType,
            id = null,
        ),
        null,
        MonetizationEvent.Item(
            type = MonetizationEvent.Item.ItemType.BANNER,
            id = bannerId.toString(),
            position = position,
        ),
        ctaText.takeIf { !ctaText.isNullOrEmpty() },
    )
}
