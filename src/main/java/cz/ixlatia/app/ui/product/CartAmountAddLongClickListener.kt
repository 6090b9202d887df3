/*
 * Long press handler that asks the view model to remove the full amount of the current product
 * held in the fragment's cart state.
 */
package cz.ixlatia.app.ui.product

import android.view.View
import androidx.lifecycle.viewModelScope
import cz.ixlatia.app.vm.product.RemoveCurrentProductFromCartCoroutine
import kotlinx.coroutines.launch

class CartAmountAddLongClickListener(val fragment: ProductDetailFragment) :
    View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        // Does nothing until the product detail is loaded and a cart state exists; a press with no
        // cart state removes nothing.
        if (fragment.productDetail != null) {
            val cartState = fragment.currentCartState
            if (cartState != null) {
                val viewModel = fragment.viewModel
                val amount = cartState.amount
                // Removes the whole amount currently in the cart
                viewModel.removeCurrentProductFromCart(amount)
            }
        }

        // True is returned even when nothing was removed, so the press is always consumed.
        return true
    }
}
