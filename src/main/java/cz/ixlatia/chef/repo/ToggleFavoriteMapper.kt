package cz.ixlatia.chef.repo

import cz.ixlatia.api.dto.FrontendDataResponse
import cz.ixlatia.api.dto.response.chef.ChefToggleFavoritesDataDto
import cz.ixlatia.api.dto.toDomainResource
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.chef.ToggleFavorite
import app.mapping.toToggleFavorite

object ToggleFavoriteMapper : (FrontendDataResponse<ChefToggleFavoritesDataDto>) -> Resource<ToggleFavorite?> {
    override operator fun invoke(response: FrontendDataResponse<ChefToggleFavoritesDataDto>): Resource<ToggleFavorite?> {
        // Error keeps its source, message and type, so only the payload's form changes between the
        // API and domain resource.
        return when (val resource = response.toDomainResource()) {
            is Resource.Success -> Resource.Success(
                resource.data?.let { (it as ChefToggleFavoritesDataDto).toToggleFavorite() }
            )
            is Resource.Error -> Resource.Error(
                source = resource.source,
                message = resource.message,
                data = resource.data?.let { (it as ChefToggleFavoritesDataDto).toToggleFavorite() },
                type = resource.type
            )
            is Resource.Processing -> Resource.Processing(
                data = resource.data?.let { (it as ChefToggleFavoritesDataDto).toToggleFavorite() }
            )
        }
    }
}
