/*
 * Loads sales banners or one category's banners as suspend calls returning a Resource, not a
 * Result.
 */
package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.category.components.CatComponent

interface PromotionBannersRemoteSource {

    suspend fun getSalesBanners(): Resource<CatComponent.PromotionBanners>

    suspend fun getCategoryBanners(categoryId: Long): Resource<CatComponent.PromotionBanners>
}
