/*
 * Converts a network result holding an EmptyStatusResponse into a Resource<Unit?> of the same
 * kind, keeping an error's source, message and type.
 */
package cz.ixlatia.app.repositories.impl

import cz.ixlatia.api.dto.response.EmptyStatusResponse
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.networkResultToResource
import network.result.NetworkResult

internal object EmptyStatusResponseMapper : (NetworkResult<EmptyStatusResponse>) -> Resource<Unit?> {

    override fun invoke(networkResult: NetworkResult<EmptyStatusResponse>): Resource<Unit?> {
        val resource = networkResult.networkResultToResource()
        // The body's content is dropped: a present body becomes Unit, a missing one null, so
        // Success(null) means no body.
        val internalData = resource.data?.let { Unit }
        return when (resource) {
            is Resource.Success -> Resource.Success(internalData)
            is Resource.Processing -> Resource.Processing(internalData)
            is Resource.Error -> Resource.Error(resource.source, resource.message, internalData, resource.type)
        }
    }
}
