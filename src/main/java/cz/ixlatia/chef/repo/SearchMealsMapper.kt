/*
 * Converts a chef search response into a domain resource whose payload is the list that mapRecipes
 * builds from the DTO's meals. Success, Processing and Error each keep their own state and fields,
 * and an error's source, message and type pass through unchanged. A missing payload stays null
 * instead of becoming an empty list.
 */
package cz.ixlatia.chef.repo

import cz.ixlatia.api.dto.FrontendDataResponse
import cz.ixlatia.api.dto.response.chef.ChefSearchDataDto
import cz.ixlatia.api.dto.toDomainResource
import cz.ixlatia.domain.common.Resource
import app.mapping.mapRecipes

object SearchMealsMapper : (FrontendDataResponse<ChefSearchDataDto>) -> Resource<List<*>?> {
    override operator fun invoke(response: FrontendDataResponse<ChefSearchDataDto>): Resource<List<*>?> {
        return when (val resource = response.toDomainResource()) {
            is Resource.Success -> Resource.Success(
                resource.data?.let { (it as ChefSearchDataDto).meals.mapRecipes() }
            )
            is Resource.Processing -> Resource.Processing(
                data = resource.data?.let { (it as ChefSearchDataDto).meals.mapRecipes() }
            )
            is Resource.Error -> Resource.Error(
                source = resource.source,
                message = resource.message,
                data = resource.data?.let { (it as ChefSearchDataDto).meals.mapRecipes() },
                type = resource.type
            )
        }
    }
}
