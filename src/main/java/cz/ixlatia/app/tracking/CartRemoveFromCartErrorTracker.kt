/*
 * Reports a cart-screen RemoveFromCart analytics event when a failure occurs, sending an empty
 * category list in place of the categories.
 */
package cz.ixlatia.app.tracking

import app.analytics.AnalyticsEventType
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import cz.ixlatia.app.vm.cart.CartItemProduct

class CartRemoveFromCartErrorTracker(
    private val appTracker: AnalyticsTracker,
    private val product: CartItemProduct,
    private val count: Int,
) : (Throwable) -> Unit {
    private val screenId = ScreenId.Cart

    /**
     * The throwable is ignored. Only the product and count captured at construction go into the
     * event.
     */
    override fun invoke(p1: Throwable) {
        appTracker.dispatchEvent(
            AnalyticsEventType.RemoveFromCart,
            product.cartItemEvent(count, emptyList(), screenId)
        )
    }
}
