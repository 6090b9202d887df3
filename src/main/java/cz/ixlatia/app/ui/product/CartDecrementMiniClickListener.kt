/*
 * Click handler that removes one piece of the current product from the cart through the view
 * model.
 */
package cz.ixlatia.app.ui.product

import android.view.View
import androidx.lifecycle.viewModelScope
import cz.ixlatia.app.vm.product.RemoveCurrentProductFromCartCoroutine
import kotlinx.coroutines.launch

class CartDecrementMiniClickListener(val fragment: ProductDetailFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        // Ignored until the product detail is loaded.
        if (fragment.productDetail != null) {
            // Keeps the fragment's local add counter in step with the single-piece removal below.
            fragment.addCount--
            val viewModel = fragment.viewModel
            // Removes a single piece from the cart
            viewModel.removeCurrentProductFromCart(1)
        }
    }
}
