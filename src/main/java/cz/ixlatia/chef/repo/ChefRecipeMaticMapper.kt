/*
 * Converts a recipe-matic response into a Resource of ChefRecipeMatic by first turning it into a
 * domain Resource and then mapping the payload with toRecipeMatic.
 */
package cz.ixlatia.chef.repo

import app.mapping.toRecipeMatic
import cz.ixlatia.api.dto.FrontendDataResponse
import cz.ixlatia.api.dto.response.chef.ChefRecipeMaticDataDto
import cz.ixlatia.api.dto.toDomainResource
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.chef.ChefRecipeMatic

object ChefRecipeMaticMapper : Function1<FrontendDataResponse<ChefRecipeMaticDataDto>, Resource<ChefRecipeMatic>> {
    override fun invoke(response: FrontendDataResponse<ChefRecipeMaticDataDto>): Resource<ChefRecipeMatic> {
        // The state is kept branch by branch and only the payload changes. A null payload stays
        // null, and errors keep their source, message and type.
        return when (val frontend = response.toDomainResource<ChefRecipeMaticDataDto>()) {
            is Resource.Success -> Resource.Success(frontend.data?.toRecipeMatic())
            is Resource.Processing -> Resource.Processing(frontend.data?.toRecipeMatic())
            is Resource.Error -> Resource.Error(frontend.source, frontend.message, frontend.data?.toRecipeMatic(), type = frontend.type)
        }
    }
}
