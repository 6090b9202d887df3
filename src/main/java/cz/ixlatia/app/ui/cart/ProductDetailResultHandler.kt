package cz.ixlatia.app.ui.cart

import app.cart.items.CartItem
import com.google.android.material.snackbar.Snackbar
import cz.ixlatia.app.AppDirections
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.errorMessage

/**
 * A tapped cart product: once its details have loaded, its detail screen opens at the cart line's
 * price; a failed load is shown in a snackbar. Returns true while the details are loading.
 */
class ProductDetailResultHandler(
    private val fragment: CartFragment,
    private val item: CartItem.ProductItem,
) : (Any?) -> Boolean {
    override fun invoke(result: Any?): Boolean {
        when (result) {
            is Resource.Processing<*> -> return true
            is Resource.Error<*> -> Snackbar.make(
                fragment.requireView(),
                result.errorMessage(fragment.requireContext()),
                Snackbar.LENGTH_SHORT,
            ).show()
            else -> fragment.navController().navigate(
                AppDirections.ToProductDetailDirections(item.productId).apply { setSaleId(item.priceId) }
            )
        }
        return false
    }
}
