/*
 * Sends one AddToCart analytics event for a cart item product with the category list it receives,
 * and always tags the event with the Cart screen.
 */
package cz.ixlatia.app.tracking

import app.analytics.AnalyticsEventType
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import cz.ixlatia.app.vm.cart.CartItemProduct
import cz.ixlatia.domain.model.product.ProductCategory

class AddToCartCategoriesHandler(
    private val appTracker: AnalyticsTracker,
    private val thisTrackAddToCartWithPrimaryCategory: CartItemProduct,
    private val count: Int
) : Function1<List<ProductCategory>, Unit> {
    private val screenId = ScreenId.Cart

    /**
     * Each call dispatches one event, and an empty list still dispatches, giving an empty
     * primaryCatPath.
     */
    override operator fun invoke(categories: List<ProductCategory>) {
        appTracker.dispatchEvent(
            AnalyticsEventType.AddToCart,
            thisTrackAddToCartWithPrimaryCategory.cartItemEvent(count, categories, screenId)
        )
    }
}
