/*
 * Converts the network result of a variant lookup into a Resource whose data is the repository's
 * typed variant, which gives each repository one conversion that preserves the result's state.
 */
package cz.ixlatia.framework.repositories.abtest

import cz.ixlatia.api.dto.request.abtest.AbTestVariantResponse
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.networkResultToResource
import network.result.NetworkResult

/**
 * Generic converter that maps NetworkResult&lt;AbTestVariantResponse?&gt; to Resource&lt;VariantEnum?&gt;
 * using the parseVariant method from the specific repository implementation.
 * A missing variant is parsed as an empty string.
 */
internal class VariantResourceMapper<VariantEnum>(
    private val repository: AbTestRepositoryBase<VariantEnum>,
) : (NetworkResult<AbTestVariantResponse?>) -> Resource<VariantEnum?> {
    /**
     * Implementing the function type lets an instance be passed straight to code that expects a
     * NetworkResult-to-Resource lambda.
     */
    override fun invoke(from: NetworkResult<AbTestVariantResponse?>): Resource<VariantEnum?> {
        // Each branch rebuilds the same Resource state, and Error keeps its source, message and
        // type; a null response body yields null data without invoking parseVariant.
        return when (val resource = from.networkResultToResource()) {
            is Resource.Success -> Resource.Success(data = resource.data
                ?.let { repository.parseVariant(it.abTestVariant.orEmpty()) })
            is Resource.Processing -> Resource.Processing(data = resource.data
                ?.let { repository.parseVariant(it.abTestVariant.orEmpty()) })
            is Resource.Error -> Resource.Error(
                source = resource.source,
                message = resource.message,
                data = resource.data?.let { repository.parseVariant(it.abTestVariant.orEmpty()) },
                type = resource.type
            )
        }
    }
}
