/*
 * Click handler passing the clicked view to the cart listener's add-to-cart.
 */
package cz.ixlatia.app.ui.product

import android.view.View

class ProductAddMiniClickListener(val fragment: ProductDetailFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.cartListener.addToCart(view)
    }
}
