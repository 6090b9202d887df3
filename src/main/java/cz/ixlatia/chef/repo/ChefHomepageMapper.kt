package cz.ixlatia.chef.repo

import cz.ixlatia.api.dto.FrontendDataResponse
import cz.ixlatia.api.dto.response.chef.homepage.ChefHomepageDto
import cz.ixlatia.api.dto.toDomainResource
import cz.ixlatia.domain.common.Resource
import app.chef.recipe.ChefRecipeSection

object ChefHomepageMapper : Function1<FrontendDataResponse<ChefHomepageDto>, Resource<List<ChefRecipeSection>>> {

    override fun invoke(response: FrontendDataResponse<ChefHomepageDto>): Resource<List<ChefRecipeSection>> {
        // Each branch keeps its state and builds items only from non-null data. Error also keeps
        // its source, message and type.
        return when (val domainResource: Resource<ChefHomepageDto> = response.toDomainResource()) {
            is Resource.Success -> Resource.Success(
                domainResource.data?.let { app.chef.homepage.ChefHomepageMapper.buildHomepageItems(it) as List<ChefRecipeSection> }
            )
            is Resource.Processing -> Resource.Processing(
                domainResource.data?.let { app.chef.homepage.ChefHomepageMapper.buildHomepageItems(it) as List<ChefRecipeSection> }
            )
            is Resource.Error -> Resource.Error(
                source = domainResource.source,
                message = domainResource.message,
                data = domainResource.data?.let { app.chef.homepage.ChefHomepageMapper.buildHomepageItems(it) as List<ChefRecipeSection> },
                type = domainResource.type
            )
        }
    }
}
