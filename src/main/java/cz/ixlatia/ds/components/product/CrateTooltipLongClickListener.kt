/*
 * On long press, dispatches the product's first sold-by-crate tooltip (or null), dismisses any
 * open balloon and consumes the event.
 */
package cz.ixlatia.ds.components.product

import android.view.View
import cz.ixlatia.domain.model.product.Tooltip

internal class CrateTooltipLongClickListener(private val productView: ProductView) :
	View.OnLongClickListener {
	override fun onLongClick(view: View): Boolean {
		productView.apply {
			dispatchTooltipAction(product?.tooltips?.find(Tooltip::isSoldByCrate))
			tooltipBalloon?.dismiss()
		}
		return true
	}
}
