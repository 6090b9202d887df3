package cz.ixlatia.domain.repository

import cz.ixlatia.domain.model.common.PromotionBanner
import xs.g_2

interface OrderSuccessRepository {
    /**
     * The out projection lets implementations return a g_2 of any subtype of the banner list.
     */
    suspend fun getOrderSuccessBanners(): g_2<out MutableList<PromotionBanner?>?>?
}
