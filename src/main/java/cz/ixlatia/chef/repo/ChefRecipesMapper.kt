package cz.ixlatia.chef.repo

import cz.ixlatia.api.dto.FrontendDataResponse
import cz.ixlatia.api.dto.response.chef.ChefRecipesDataDto
import cz.ixlatia.api.dto.toDomainResource
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.chef.ChefRecipesWrapper
import app.mapping.toRecipesWrapper

object ChefRecipesMapper : Function1<FrontendDataResponse<ChefRecipesDataDto>, Resource<ChefRecipesWrapper>> {
    override fun invoke(response: FrontendDataResponse<ChefRecipesDataDto>): Resource<ChefRecipesWrapper> {
        // The when has no else, so these three cases cover every Resource. Null data stays null in
        // each branch, and Error also keeps its source, message and type.
        return when (val domainResource: Resource<ChefRecipesDataDto> = response.toDomainResource()) {
            is Resource.Success -> Resource.Success(domainResource.data?.toRecipesWrapper())
            is Resource.Processing -> Resource.Processing(domainResource.data?.toRecipesWrapper())
            is Resource.Error -> Resource.Error(
                source = domainResource.source,
                message = domainResource.message,
                data = domainResource.data?.toRecipesWrapper(),
                type = domainResource.type
            )
        }
    }
}
