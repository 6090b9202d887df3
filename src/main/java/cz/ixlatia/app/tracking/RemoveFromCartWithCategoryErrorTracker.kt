/*
 * Reports a RemoveFromCart analytics event for a product list entry, with the screen supplied by
 * the caller rather than fixed to the cart.
 */
package cz.ixlatia.app.tracking

import app.analytics.AnalyticsEventType
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import cz.ixlatia.domain.model.product.ProductListData

/** Tracks the removal without categories when loading them failed. */
class RemoveFromCartWithCategoryErrorTracker(
    private val appTracker: AnalyticsTracker,
    private val product: ProductListData,
    private val count: Int,
    private val screenId: ScreenId,
) : (Throwable) -> Unit {
    /**
     * The failure itself is not recorded, and the categories are sent as an empty list.
     */
    override fun invoke(p1: Throwable) {
        appTracker.dispatchEvent(
            AnalyticsEventType.RemoveFromCart,
            product.cartItemEvent(count, emptyList(), screenId)
        )
    }
}
