/*
 * Sends one AddToCart analytics event for a product list entry with the received categories,
 * tagged with the screen id fixed at construction.
 */
package cz.ixlatia.app.tracking

import app.analytics.AnalyticsEventType
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import cz.ixlatia.domain.model.product.ProductCategory
import cz.ixlatia.domain.model.product.ProductListData

class AddToCartListHandler(
    private val appTracker: AnalyticsTracker,
    private val thisTrackAddToCartWithPrimaryCategory: ProductListData,
    private val count: Int,
    private val screenId: ScreenId
) : Function1<List<ProductCategory>, Unit> {
    /**
     * Each call sends one event, and an empty category list still produces an event with an empty
     * primaryCatPath.
     */
    override operator fun invoke(categories: List<ProductCategory>) {
        appTracker.dispatchEvent(
            AnalyticsEventType.AddToCart,
            thisTrackAddToCartWithPrimaryCategory.cartItemEvent(count, categories, screenId)
        )
    }
}
