/*
 * Groups the product use-case dependencies into one holder passed around as a unit.
 */
package cz.ixlatia.framework.usecases.product

import analytics.AnalyticsTracker
import app.coroutine.context.ContextSource
import cz.ixlatia.framework.config.ConfigStreams
import cz.ixlatia.framework.usecases.cart.CartService

class ProductUseCaseBundle(
    val productLoader: ProductLoader,
    val cartService: CartService,
    val analyticsTracker: AnalyticsTracker,
    val configStreams: ConfigStreams,
    val productDataProvider: ProductDataProvider,
    val contextSource: ContextSource,
) {

    /**
     * Created once on first access and reused after; lazy's default synchronized mode keeps
     * concurrent first accesses to one instance.
     */
    val dataFactory by lazy {
        ProductDataFactory()
    }
}
