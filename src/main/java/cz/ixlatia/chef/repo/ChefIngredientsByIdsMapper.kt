package cz.ixlatia.chef.repo

import app.mapping.toIngredientProductIds
import cz.ixlatia.api.dto.FrontendDataResponse
import cz.ixlatia.api.dto.response.chef.ChefIngredientsByIdsDataDto
import cz.ixlatia.api.dto.toDomainResource
import cz.ixlatia.domain.common.Resource

import java.util.HashMap

object ChefIngredientsByIdsMapper : Function1<FrontendDataResponse<ChefIngredientsByIdsDataDto>, Resource<HashMap<*, *>>> {
    override fun invoke(response: FrontendDataResponse<ChefIngredientsByIdsDataDto>): Resource<HashMap<*, *>> {
        // Each branch rebuilds the same Resource subtype, so callers see the original state. A
        // missing payload maps to null, and errors keep their source, message and type.
        return when (val frontend = response.toDomainResource<ChefIngredientsByIdsDataDto>()) {
            is Resource.Success -> Resource.Success(frontend.data?.toIngredientProductIds())
            is Resource.Processing -> Resource.Processing(frontend.data?.toIngredientProductIds())
            is Resource.Error -> Resource.Error(frontend.source, frontend.message, frontend.data?.toIngredientProductIds(), type = frontend.type)
        }
    }
}
