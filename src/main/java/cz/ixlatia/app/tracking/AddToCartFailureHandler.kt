/*
 * Fallback used when a category lookup fails: it still sends the AddToCart event for the cart item
 * product, tagged with the Cart screen.
 */
package cz.ixlatia.app.tracking

import app.analytics.AnalyticsEventType
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import cz.ixlatia.app.vm.cart.CartItemProduct

class AddToCartFailureHandler(
    private val appTracker: AnalyticsTracker,
    private val thisTrackAddToCartWithPrimaryCategory: CartItemProduct,
    private val count: Int
) : Function1<Throwable, Unit> {
    private val screenId = ScreenId.Cart

    /**
     * The error is not inspected, and the event carries an empty primaryCatPath in place of
     * categories.
     */
    override operator fun invoke(error: Throwable) = appTracker.dispatchEvent(
        AnalyticsEventType.AddToCart,
        thisTrackAddToCartWithPrimaryCategory.cartItemEvent(count, emptyList(), screenId)
    )
}
