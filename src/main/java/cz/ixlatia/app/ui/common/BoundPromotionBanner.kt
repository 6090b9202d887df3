package cz.ixlatia.app.ui.common

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.media3.ui.PlayerView

import com.google.android.material.button.MaterialButton

import cz.ixlatia.app.ui.homepage.HomepageTextCallbacks
import cz.ixlatia.domain.model.tracking.MonetizationEvent

/**
 * Carries the banner's data together with its bound views and callbacks.
 */
class BoundPromotionBanner(
    val id: String?,
    val position: Int?,
    val videoUrl: String?,
    val imageUrl: String?,
    val link: String,
    val title: String,
    val message: String,
    val impressionId: String?,
    val buttonText: String?,
    val root: View,
    val bannerImage: AppCompatImageView,
    val bannerTitle: AppCompatTextView,
    val bannerMessage: AppCompatTextView,
    val btnVideoAction: MaterialButton,
    val btnVolume: AppCompatImageView,
    val playerView: PlayerView,
    val monetizationType: MonetizationEvent.Context.ContextType,
    val trackingPixelUrlClick: String?,
    val promotionBannerListener: HomepageTextCallbacks,
) {

    /**
     * The context id and the third argument are always null. A null id is sent as the text
     * "null". An empty impressionId is sent as null, so only a non-empty one is reported.
     */
    fun toMonetizationEvent(type: MonetizationEvent.Type): MonetizationEvent = MonetizationEvent(
        type,
        MonetizationEvent.Context(
            type = monetizationType,
            id = null,
        ),
        null,
        MonetizationEvent.Item(
            type = MonetizationEvent.Item.ItemType.BANNER,
            id = id.toString(),
            position = position,
        ),
        impressionId.takeIf { !impressionId.isNullOrEmpty() },
    )
}
