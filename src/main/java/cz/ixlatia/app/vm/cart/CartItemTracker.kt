/*
 * Finds the cart entry for a ProductRoot's product and price ids and, when one exists, tracks it
 * with its primary category, passing the entry's own minAmount.
 */
package cz.ixlatia.app.vm.cart

import cz.ixlatia.app.tracking.trackAddToCartWithPrimaryCategory
import cz.ixlatia.domain.model.product.ProductRoot

internal class CartItemTracker(
    private val cartViewModel: CartViewModel
) : (ProductRoot) -> Unit {
    override fun invoke(root: ProductRoot) {
        val cartItem = cartViewModel.findCartPrice(
            productId = root.productId,
            priceId = root.priceId
        )
        // A missing entry is skipped silently.
        if (cartItem != null) {
            cartItem.trackAddToCartWithPrimaryCategory(cartItem.minAmount)
        }
    }
}
