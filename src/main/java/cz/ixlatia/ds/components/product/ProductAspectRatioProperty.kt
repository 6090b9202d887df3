/*
 * Observable Int property that, when its value changes, sets the product image's constraint
 * dimension ratio and the view's lastMinuteLayout flag.
 */
package cz.ixlatia.ds.components.product

import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

private class ProductAspectRatioProperty(
	initialValue: Int,
	private val productView: ProductView
) : ObservableProperty<Int>(initialValue) {
	override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
		// 2 selects the 4:3 image ratio, 1 the square one
		when (newValue) {
			// The oldValue checks skip work when the same value is reassigned; values other than 1
			// and 2 change nothing.
			2 -> if (oldValue != 2) {
				(productView.binding.image.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio =
					"4:3"
				productView.lastMinuteLayout = true
			}
			1 -> if (oldValue != 1) {
				(productView.binding.image.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio =
					"1:1"
				productView.lastMinuteLayout = false
			}
		}
	}
}
