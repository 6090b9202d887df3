/*
 * Adapts a network result carrying an internal-variant response into a Resource of the typed
 * variant, leaving string-to-enum conversion to a repository's parseVariant.
 */
package cz.ixlatia.framework.repositories.abtest

import cz.ixlatia.api.dto.request.abtest.AbTestInternalVariantResponse
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.networkResultToResource
import mapper.toVariant
import network.result.NetworkResult

/**
 * Because it implements the function type, an instance can be passed directly wherever a converter
 * lambda is expected.
 */
internal class InternalVariantResponseMapper<VariantEnum>(
    private val repository: AbTestRepositoryBase<VariantEnum>,
) : (NetworkResult<AbTestInternalVariantResponse?>) -> Resource<VariantEnum?> {
    override fun invoke(from: NetworkResult<AbTestInternalVariantResponse?>): Resource<VariantEnum?> {
        // Each branch keeps the same Resource state, and Error also keeps its source, message and
        // type; null data stays null and parseVariant is not called.
        return when (val resource = from.networkResultToResource()) {
            is Resource.Success -> Resource.Success(data = resource.data
                ?.toVariant()?.let(repository::parseVariant))
            is Resource.Processing -> Resource.Processing(data = resource.data
                ?.toVariant()?.let(repository::parseVariant))
            is Resource.Error -> Resource.Error(
                source = resource.source,
                message = resource.message,
                data = resource.data?.toVariant()?.let(repository::parseVariant),
                type = resource.type
            )
        }
    }
}
