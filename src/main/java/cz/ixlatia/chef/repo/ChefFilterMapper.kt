package cz.ixlatia.chef.repo

import cz.ixlatia.api.dto.FrontendDataResponse
import cz.ixlatia.api.dto.response.chef.ChefFilterDataDto
import cz.ixlatia.api.dto.toDomainResource
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.chef.ChefFilterWrapper
import app.mapping.toFilterWrapper

object ChefFilterMapper : Function1<FrontendDataResponse<ChefFilterDataDto>, Resource<ChefFilterWrapper>> {
    override fun invoke(response: FrontendDataResponse<ChefFilterDataDto>): Resource<ChefFilterWrapper> {
        // The when has no else, so these three cases cover every Resource. Null data stays null in
        // each branch, and Error also keeps its source, message and type.
        return when (val domainResource: Resource<ChefFilterDataDto> = response.toDomainResource()) {
            is Resource.Success -> Resource.Success(domainResource.data?.toFilterWrapper())
            is Resource.Processing -> Resource.Processing(domainResource.data?.toFilterWrapper())
            is Resource.Error -> Resource.Error(
                source = domainResource.source,
                message = domainResource.message,
                data = domainResource.data?.toFilterWrapper(),
                type = domainResource.type
            )
        }
    }
}
