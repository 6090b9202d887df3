/*
 * Converts a recipe detail response into a Resource of ChefRecipeDetail by first turning it into a
 * domain Resource and then mapping only the payload with toRecipeDetail.
 */
package cz.ixlatia.chef.repo

import app.mapping.toRecipeDetail
import cz.ixlatia.api.dto.FrontendDataResponse
import cz.ixlatia.api.dto.response.chef.recipe.ChefRecipeDetailDataDto
import cz.ixlatia.api.dto.toDomainResource
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.chef.ChefRecipeDetail

object ChefRecipeDetailMapper : Function1<FrontendDataResponse<ChefRecipeDetailDataDto>, Resource<ChefRecipeDetail>> {
    override fun invoke(response: FrontendDataResponse<ChefRecipeDetailDataDto>): Resource<ChefRecipeDetail> {
        // Success, processing and error are each rebuilt as the same subtype. A null payload stays
        // null, and the error branch carries over source, message and type.
        return when (val frontend = response.toDomainResource<ChefRecipeDetailDataDto>()) {
            is Resource.Success -> Resource.Success(frontend.data?.toRecipeDetail())
            is Resource.Processing -> Resource.Processing(frontend.data?.toRecipeDetail())
            is Resource.Error -> Resource.Error(frontend.source, frontend.message, frontend.data?.toRecipeDetail(), type = frontend.type)
        }
    }
}
