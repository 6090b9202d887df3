package cz.ixlatia.app.vm.cart

import app.analytics.AnalyticsEventType
import app.analytics.AnalyticsTracker
import app.analytics.EventExtras
import cz.ixlatia.domain.model.product.ProductRoot
import io.reactivex.functions.Consumer

/** Reports a product taken out of the cart, with the new quantity when one is given. */
class CartProductTracker(
    private val viewModel: CartViewModel,
    private val quantity: Int? = null,
) : Consumer<ProductRoot> {
    override fun accept(product: ProductRoot) {
        val extras = hashMapOf<String, Any>("item_id" to product.productId, "price_id" to product.priceId)
        quantity?.let { extras["quantity"] = it }
        val type = AnalyticsEventType.RemoveFromCart
        AnalyticsTracker.dispatchEvent(type, EventExtras(extras))
    }
}
