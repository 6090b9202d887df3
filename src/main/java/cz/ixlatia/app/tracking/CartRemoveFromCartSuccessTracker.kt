/*
 * Reports a cart-screen RemoveFromCart analytics event once product categories arrive, sending
 * them together with the captured product and count.
 */
package cz.ixlatia.app.tracking

import app.analytics.AnalyticsEventType
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import cz.ixlatia.app.vm.cart.CartItemProduct
import cz.ixlatia.domain.model.product.ProductCategoryHierarchy
import cz.ixlatia.domain.model.product.ProductCategory

class CartRemoveFromCartSuccessTracker(
    private val appTracker: AnalyticsTracker,
    private val product: CartItemProduct,
    private val count: Int,
) : (List<ProductCategory>) -> Unit {

    /**
     * The screen is fixed to the cart, so callers cannot choose another one.
     */
    private val screenId = ScreenId.Cart

    /**
     * The list is forwarded as-is, so an empty list produces the same event as the error tracker.
     */
    override fun invoke(p1: List<ProductCategory>) {
        appTracker.dispatchEvent(
            AnalyticsEventType.RemoveFromCart,
            product.cartItemEvent(count, p1, screenId)
        )
    }
}
