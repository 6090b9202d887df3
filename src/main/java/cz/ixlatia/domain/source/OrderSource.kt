/*
 * Declares one suspend call returning order-success promotion banners inside Result.
 */
package cz.ixlatia.domain.source

import cz.ixlatia.domain.model.common.PromotionBanner

interface OrderSource {

    suspend fun getOrderSuccessBanners(): Result<List<PromotionBanner>>
}
