/*
 * Loads the order success banners from the v1 endpoint and wraps the outcome, or any thrown error,
 * in a Kotlin Result.
 */
package cz.ixlatia.app.source

import cz.ixlatia.api.OrderApi
import cz.ixlatia.domain.model.common.PromotionBanner
import cz.ixlatia.domain.source.OrderSource
import app.mapping.toPromotionBanner

/**
 * Provides an access to the order endpoints
 */
internal class RemoteOrderSource(private val orderApi: OrderApi) : OrderSource {
    override suspend fun getOrderSuccessBanners(): Result<List<PromotionBanner>> =
        runCatching {
            // Each banner receives its list position, so the first gets 0.
            orderApi.getOrderSuccessBanners("v1").banners.mapIndexed { index, it ->
                it.toPromotionBanner(index)
            }
        }
}
