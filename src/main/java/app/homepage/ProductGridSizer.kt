/*
 * Sizes a product cell for grid layout: the product view and its inner prodItemContainer both get
 * the grid height dimension and a match-parent width.
 */
package app.homepage

import android.view.View
import android.view.ViewGroup
import aq.ProductBinding
import com.sezamo.app.R

fun ProductBinding.setGridHeight() {
    val context = this.root.context
    // Rounded to whole pixels from the dimension resource, so it can go straight into layout
    // params.
    val prodHeight = context.resources.getDimensionPixelSize(R.dimen.product_widget_height_grid)
    productView.let { productView ->
        productView.apply {
            layoutParams = layoutParams.apply {
                height = prodHeight
            }
        }
        // The !! throws if the layout has no prodItemContainer, and reassigning layoutParams makes
        // the view lay out again.
        productView.findViewById<View>(R.id.prodItemContainer)!!.let {
            it.layoutParams = it.layoutParams.apply { height = prodHeight }
        }
    }
    productView.let { productView ->
        productView.apply {
            layoutParams = layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        productView.findViewById<View>(R.id.prodItemContainer)!!.let {
            it.layoutParams = it.layoutParams.apply { width = ViewGroup.LayoutParams.MATCH_PARENT }
        }
    }
}
