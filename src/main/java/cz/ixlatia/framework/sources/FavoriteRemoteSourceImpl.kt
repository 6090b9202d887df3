/*
 * Fetches favorites data through the favorite API and turns its network DTOs into domain models,
 * wrapping both in the domain Response type. Each method converts the network result with
 * networkResultToResponse, then on success maps the payload and keeps the original source. On
 * error it copies source, message and type into a new Error, so only the generic type changes. The
 * two calls share no state.
 */
package cz.ixlatia.framework.sources

import cz.ixlatia.api.dto.response.favorite.FavoriteStructureComponentLayoutTypeDto
import cz.ixlatia.api.favorite.FavoriteApiService
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.favorite.DelistedProduct
import cz.ixlatia.domain.model.favorite.FavoriteStructureComponent
import cz.ixlatia.domain.model.favorite.FavoriteStructureComponentLayout
import cz.ixlatia.domain.model.favorite.FavoriteStructureComponentLayoutType
import cz.ixlatia.domain.source.FavoriteRemoteSource
import cz.ixlatia.framework.networkResultToResponse
import app.mapping.ComponentMapper

/**
 * Favorite remote source implementation.
 */
public class FavoriteRemoteSourceImpl(private val favoriteApi: FavoriteApiService) : FavoriteRemoteSource {

    public override suspend fun getDelistedProducts(): Response<List<DelistedProduct>> {
        return when (val result = favoriteApi.getDelistedProducts().networkResultToResponse()) {
            is Response.Success -> Response.Success(
                result.data.delistedProducts.map {
                    // Arguments are positional, so their order must match the DelistedProduct
                    // constructor.
                    DelistedProduct(it.productId, it.pathImage, it.name, it.categoryId, it.similarProducts)
                },
                result.source
            )
            is Response.Error -> Response.Error(result.source, result.message, result.type)
        }
    }

    override suspend fun getStructureComponents(sectionId: Long?): Response<List<FavoriteStructureComponent>> {
        // A null sectionId is passed to the API unchanged, and a missing subtype or layout on a
        // component stays null rather than failing the mapping.
        return when (val result = favoriteApi.getStructure(sectionId).networkResultToResponse()) {
            is Response.Success -> Response.Success(
                result.data.components.map { componentDto ->
                    FavoriteStructureComponent(
                        ComponentMapper.toComponentType(componentDto.type),
                        componentDto.subtype?.let(ComponentMapper::toComponentSubtype),
                        componentDto.layout?.let { layoutDto ->
                            FavoriteStructureComponentLayout(
                                when (layoutDto.type) {
                                    FavoriteStructureComponentLayoutTypeDto.BELT -> FavoriteStructureComponentLayoutType.BELT
                                    FavoriteStructureComponentLayoutTypeDto.GRID -> FavoriteStructureComponentLayoutType.GRID
                                    // UNKNOWN still yields a layout object that keeps its size but
                                    // has a null type, so callers must handle a layout without a
                                    // type.
                                    FavoriteStructureComponentLayoutTypeDto.UNKNOWN -> null
                                },
                                layoutDto.size
                            )
                        },
                        componentDto.id
                    )
                },
                result.source
            )
            is Response.Error -> Response.Error(result.source, result.message, result.type)
        }
    }
}
