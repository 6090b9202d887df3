/*
 * Answers the cart adapter's stock lookup for a product id with that product's price stream from
 * the prices repository. The stream is wrapped as forwarding live data.
 */
package cz.ixlatia.app.ui.cart

import cz.ixlatia.app.ui.cart.adapter.StockProvider
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.product.ProductPricesData
import app.livedata.ForwardingLiveData

class CartPriceProvider(
    val fragment: CartFragment,
) : StockProvider {
    override fun getStock(productId: Long): ForwardingLiveData<Resource<ProductPricesData>> {
        val price = fragment.cartViewModel.pricesRepository.getPrice(productId)
        // The cast is unchecked and not verified at runtime here.
        @Suppress("UNCHECKED_CAST")
        return ForwardingLiveData.Factory.from(cz.ixlatia.common.fromPublisher(price)) as ForwardingLiveData<Resource<ProductPricesData>>
    }
}
