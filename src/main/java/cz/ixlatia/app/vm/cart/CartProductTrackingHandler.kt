/*
 * Looks up the cart entry for the product's id and price id through the view model and, only when
 * one is found, tracks an add-to-cart passing 1.
 */
package cz.ixlatia.app.vm.cart

import cz.ixlatia.app.tracking.trackAddToCartWithPrimaryCategory
import cz.ixlatia.domain.model.product.ProductRoot

class CartProductTrackingHandler(
    private val cartViewModel: CartViewModel
) : (ProductRoot) -> Unit {

    override fun invoke(product: ProductRoot) {
        val cart = cartViewModel.findCartPrice(product.productId, product.priceId)
        cart?.let {
            cart.trackAddToCartWithPrimaryCategory(1)
        }
    }
}
