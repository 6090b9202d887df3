package cz.ixlatia.app.ui.cart

import android.view.View
import app.cart.items.CartItem

/** The "Open" action of the removal snackbar: the removed product's detail. */
class ProductRemovedSnackbarAction(
    private val fragment: CartFragment,
    private val item: CartItem.ProductItem,
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.onProductTap(item)
    }
}
