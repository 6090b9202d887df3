package cz.ixlatia.domain.repository

import cz.ixlatia.domain.model.common.PromotionBanner
import kotlin.Result

interface OrderSuccessRepository {
    /**
     * The out projection lets implementations return a Result of any subtype of the banner list.
     */
    suspend fun getOrderSuccessBanners(): Result<out List<PromotionBanner?>?>?
}
