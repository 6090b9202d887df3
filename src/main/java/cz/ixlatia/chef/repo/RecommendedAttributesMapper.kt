package cz.ixlatia.chef.repo

import cz.ixlatia.api.dto.FrontendDataResponse
import cz.ixlatia.api.dto.response.chef.ChefRecommendedAttributesDto
import cz.ixlatia.api.dto.toDomainResource
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.chef.ChefRecommendedAttributesWrapper
import app.mapping.toRecommendedAttributesWrapper

object RecommendedAttributesMapper : (FrontendDataResponse<ChefRecommendedAttributesDto>) -> Resource<ChefRecommendedAttributesWrapper?> {
    override operator fun invoke(response: FrontendDataResponse<ChefRecommendedAttributesDto>): Resource<ChefRecommendedAttributesWrapper?> {
        // The when covers Success, Error and Processing with no else branch. An error's source,
        // message and type pass through unchanged, so only the payload changes form.
        return when (val resource = response.toDomainResource()) {
            is Resource.Success -> Resource.Success(
                resource.data?.let { (it as ChefRecommendedAttributesDto).toRecommendedAttributesWrapper() }
            )
            is Resource.Error -> Resource.Error(
                source = resource.source,
                message = resource.message,
                data = resource.data?.let { (it as ChefRecommendedAttributesDto).toRecommendedAttributesWrapper() },
                type = resource.type
            )
            is Resource.Processing -> Resource.Processing(
                data = resource.data?.let { (it as ChefRecommendedAttributesDto).toRecommendedAttributesWrapper() }
            )
        }
    }
}
