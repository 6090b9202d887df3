/*
 * Loads promotion banners from the catalog API, for one category or as the sales set, and turns
 * each network result into a Resource of the domain banner model. Both methods have the same
 * shape: the state is kept and only the payload is mapped.
 */
package cz.ixlatia.framework.sources

import cz.ixlatia.api.CatalogApi
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.category.components.CatComponent
import cz.ixlatia.domain.source.PromotionBannersRemoteSource
import cz.ixlatia.framework.networkResultToResource
import app.mapping.toPromotionBanners

class PromotionBannersRemoteSourceImpl(
    private val api: CatalogApi
) : PromotionBannersRemoteSource {

    override suspend fun getCategoryBanners(categoryId: Long): Resource<CatComponent.PromotionBanners> {
        // A null payload stays null in every state, and an error keeps its source, message and
        // type unchanged.
        return when (val resource = api.getCategoryBanners(categoryId).networkResultToResource()) {
            is Resource.Success -> Resource.Success(resource.data?.let(::toPromotionBanners))
            is Resource.Processing -> Resource.Processing(resource.data?.let(::toPromotionBanners))
            is Resource.Error -> Resource.Error(
                resource.source,
                resource.message,
                resource.data?.let(::toPromotionBanners),
                resource.type
            )
        }
    }

    override suspend fun getSalesBanners(): Resource<CatComponent.PromotionBanners> {
        // Same mapping as for a category, but the request takes no category id.
        return when (val resource = api.getSalesBanners().networkResultToResource()) {
            is Resource.Success -> Resource.Success(resource.data?.let(::toPromotionBanners))
            is Resource.Processing -> Resource.Processing(resource.data?.let(::toPromotionBanners))
            is Resource.Error -> Resource.Error(
                resource.source,
                resource.message,
                resource.data?.let(::toPromotionBanners),
                resource.type
            )
        }
    }

}
