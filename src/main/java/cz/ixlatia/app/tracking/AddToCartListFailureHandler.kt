/*
 * Failure path for a product list entry: when the category lookup throws, the AddToCart event is
 * still sent, using the screen id given at construction.
 */
package cz.ixlatia.app.tracking

import app.analytics.AnalyticsEventType
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import cz.ixlatia.domain.model.product.ProductListData

class AddToCartListFailureHandler(
    private val appTracker: AnalyticsTracker,
    private val thisTrackAddToCartWithPrimaryCategory: ProductListData,
    private val count: Int,
    private val screenId: ScreenId
) : Function1<Throwable, Unit> {
    /**
     * The throwable is ignored, and primaryCatPath is sent as an empty list.
     */
    override operator fun invoke(error: Throwable) = appTracker.dispatchEvent(
        AnalyticsEventType.AddToCart,
        thisTrackAddToCartWithPrimaryCategory.cartItemEvent(count, emptyList(), screenId)
    )
}
