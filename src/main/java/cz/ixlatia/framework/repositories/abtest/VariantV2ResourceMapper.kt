/*
 * Maps a NetworkResult of a variant response to a Resource of the typed variant for a given
 * repository, carrying over the processing, success or error state unchanged.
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
internal class VariantV2ResourceMapper<VariantEnum>(
    private val repository: AbTestRepositoryBase<VariantEnum>,
) : (NetworkResult<AbTestVariantResponse?>) -> Resource<VariantEnum?> {
    /**
     * As a function-typed class, the instance itself serves as the converter handed to whatever
     * consumes NetworkResult values.
     */
    override fun invoke(from: NetworkResult<AbTestVariantResponse?>): Resource<VariantEnum?> {
        // parseVariant runs only when data is non-null, so a missing body leaves data null instead
        // of producing a fallback variant; Error keeps its source, message and type.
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
