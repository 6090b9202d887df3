/*
 * On click, toggles the watchdog on the product detail view model.
 */
package cz.ixlatia.app.ui.product

import android.view.View

class ProductAddToCartClickListener(val fragment: ProductDetailFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.toggleWatchdog()
    }
}
