package cz.ixlatia.app.ui.product

import android.view.View

class ProductSecondaryOtherClickListener(val fragment: ProductDetailFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        // Same handler as ProductSecondaryClickListener, bound to another view.
        fragment.cartListener.showSimilarProducts(view)
    }
}
