/*
 * Converts a favorites response into a Resource of ChefFavorites by first turning it into a domain
 * Resource and then mapping only its payload, so the success, processing or error state is kept.
 */
package cz.ixlatia.chef.repo

import app.mapping.toChefFavorites
import cz.ixlatia.api.dto.FrontendDataResponse
import cz.ixlatia.api.dto.response.chef.ChefFavoritesDataDto
import cz.ixlatia.api.dto.toDomainResource
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.chef.ChefFavorites

object ChefFavoritesMapper : Function1<FrontendDataResponse<ChefFavoritesDataDto>, Resource<ChefFavorites>> {
    override fun invoke(response: FrontendDataResponse<ChefFavoritesDataDto>): Resource<ChefFavorites> {
        // The when covers all three Resource states. A null payload stays null through the safe
        // call, and the error branch copies source, message and type unchanged.
        return when (val frontend = response.toDomainResource<ChefFavoritesDataDto>()) {
            is Resource.Success -> Resource.Success(frontend.data?.toChefFavorites())
            is Resource.Processing -> Resource.Processing(frontend.data?.toChefFavorites())
            is Resource.Error -> Resource.Error(frontend.source, frontend.message, frontend.data?.toChefFavorites(), type = frontend.type)
        }
    }
}
