/*
 * Click handler passing the clicked view to the cart listener's similar products view.
 */
package cz.ixlatia.app.ui.product

import android.view.View

class ProductSimilarClickListener(val fragment: ProductDetailFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.cartListener.showSimilarProducts(view)
    }
}
