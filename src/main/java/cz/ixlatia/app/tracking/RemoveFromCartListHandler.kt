/*
 * Sends one RemoveFromCart analytics event for a product list entry with the received categories.
 * The event uses the same extras builder as AddToCart and the screen id given at construction.
 */
package cz.ixlatia.app.tracking

import app.analytics.AnalyticsEventType
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import cz.ixlatia.domain.model.product.ProductCategory
import cz.ixlatia.domain.model.product.ProductListData

class RemoveFromCartListHandler(
    private val appTracker: AnalyticsTracker,
    private val thisTrackRemoveFromCartWithPrimaryCategory: ProductListData,
    private val count: Int,
    private val screenId: ScreenId
) : Function1<List<ProductCategory>, Unit> {
    /**
     * An empty category list still dispatches the event, with an empty primaryCatPath.
     */
    override operator fun invoke(categories: List<ProductCategory>) {
        appTracker.dispatchEvent(
            AnalyticsEventType.RemoveFromCart,
            thisTrackRemoveFromCartWithPrimaryCategory.cartItemEvent(count, categories, screenId)
        )
    }
}
