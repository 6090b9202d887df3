package cz.ixlatia.app.ui.product

import android.view.View

class ProductSimilarMiniClickListener(val fragment: ProductDetailFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        // Same handler as ProductSimilarClickListener, bound to another view.
        fragment.cartListener.showSimilarProducts(view)
    }
}
