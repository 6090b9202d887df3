/*
 * Fills the discount banner binding for a PremiumOrderSuccessWidget. It gives the banner
 * full-width layout params with a top margin read from resources and sets its description from an
 * HTML string. Clicks on the button and on the whole banner both go to the widget's callback.
 */
package cz.ixlatia.app.ui.components.premium.widgets

import android.widget.LinearLayout
import com.sezamo.app.R
import cz.ixlatia.common.toHtmlSpanned
import util.getContext
import util.getString
import viewbinding.ComponentOrderSuccessHasPremiumDiscountBannerBinding

class PremiumDiscountBannerBinder(private val widget: PremiumOrderSuccessWidget) : (ComponentOrderSuccessHasPremiumDiscountBannerBinding) -> Unit {
    override fun invoke(banner: ComponentOrderSuccessHasPremiumDiscountBannerBinding) {
        banner.root.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            val margin =
                getContext(widget).resources.getDimensionPixelSize(R.dimen.order_success_has_premium_banner_marginTop)
            // Only the top margin comes from resources; left, right and bottom keep the zero
            // defaults of the newly created params.
            setMargins(
                leftMargin,
                margin,
                rightMargin,
                bottomMargin
            )
        }
        banner.hasPremiumDiscountBannerDescription.text =
            getString(widget, R.string.order_components_order_completion_premium_stats_private_brand)
                .toHtmlSpanned()
        banner.hasPremiumDiscountBannerButton.setOnClickListener {
            widget.callback()
        }
        banner.root.setOnClickListener {
            widget.callback()
        }
    }
}
