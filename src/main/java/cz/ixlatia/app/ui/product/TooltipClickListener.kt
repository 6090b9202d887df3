/*
 * On click, looks up the freshness guarantee tooltip of the fragment's product detail and does
 * nothing if either is missing; otherwise it builds a balloon from the tooltip's message, stores
 * it in the fragment's tooltipBalloon and calls showBalloon with the clicked view.
 */
package cz.ixlatia.app.ui.product

import android.view.View
import cz.ixlatia.domain.model.product.TooltipType
import app.ui.scale.ImageScale
import app.ui.scale.TooltipFactory

/**
 * Click listener for the freshness guarantee tooltip button.
 */
class TooltipClickListener(
    private val fragment: ProductDetailFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Freshness guarantee tooltip of the shown product
        val tooltip = fragment.productDetail?.toolTips?.find {
            it.type == TooltipType.FRESHNESS_GUARANTEE
        } ?: return

        // A balloon that is already showing is left alone, not replaced.
        if (fragment.tooltipBalloon?.isShowing == true) return

        fragment.tooltipBalloon = TooltipFactory.createButtonTooltip(
            context = fragment.requireContext(),
            userSession = fragment.viewLifecycleOwner,
            scale = ImageScale.EXTRA_LARGE,
            text = tooltip.message,
            callback = null,
            title = "tooltip"
        )

        if (fragment.tooltipBalloon != null) {
            fragment.showBalloon(v)
        }
    }
}
