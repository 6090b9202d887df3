/*
 * Click handler passing the clicked view to the cart listener's quantity picker.
 */
package cz.ixlatia.app.ui.product

import android.view.View

class ProductAmountMiniClickListener(val fragment: ProductDetailFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.cartListener.showQuantityPicker(view)
    }
}
