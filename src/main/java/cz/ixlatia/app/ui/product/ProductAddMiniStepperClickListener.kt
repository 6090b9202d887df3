/*
 * Click handler passing the clicked view to the cart listener's add-to-cart call.
 */
package cz.ixlatia.app.ui.product

import android.view.View

class ProductAddMiniStepperClickListener(val fragment: ProductDetailFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.cartListener.addToCart(view)
    }
}
