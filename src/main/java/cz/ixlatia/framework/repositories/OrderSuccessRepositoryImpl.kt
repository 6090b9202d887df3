/*
 * Passes the request for order-success promotion banners straight to the order source. The
 * returned Result is neither changed nor cached.
 */
package cz.ixlatia.framework.repositories

import cz.ixlatia.domain.model.common.PromotionBanner
import cz.ixlatia.domain.repository.OrderSuccessRepository
import cz.ixlatia.domain.source.OrderSource

internal class OrderSuccessRepositoryImpl(
    private val orderSource: OrderSource
) : OrderSuccessRepository {

    /**
     * Failures are not caught or mapped here; they reach the caller inside the returned Result.
     */
    override suspend fun getOrderSuccessBanners(): Result<List<PromotionBanner>> =
        orderSource.getOrderSuccessBanners()

}
