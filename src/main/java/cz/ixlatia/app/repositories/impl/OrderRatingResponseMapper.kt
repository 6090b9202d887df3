/*
 * Converts a rating-submit network result into a Resource<Unit?>, keeping only whether a body
 * exists and its error message. The kind of the resource is kept unless that message is present.
 */
package cz.ixlatia.app.repositories.impl

import cz.ixlatia.api.dto.response.orderrating.OrderRatingSubmitResponseDto
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.networkResultToResource
import network.result.NetworkResult

internal object OrderRatingResponseMapper : (NetworkResult<OrderRatingSubmitResponseDto>) -> Resource<Unit?> {

    override fun invoke(networkResult: NetworkResult<OrderRatingSubmitResponseDto>): Resource<Unit?> {
        val resource = networkResult.networkResultToResource()
        var internalMessage: String? = null
        // Set inside let, so a message can only be found when a body exists; a null error or
        // message leaves it null.
        val internalData = resource.data?.let { dto ->
            internalMessage = dto.error?.message
            Unit
        }

        // An Error keeps its source, message and type here; for example, a Success whose body
        // holds error message "x" is still replaced below by Error(THROWABLE, "x") with no data.
        val mapped = when (resource) {
            is Resource.Success -> Resource.Success(internalData)
            is Resource.Processing -> Resource.Processing(internalData)
            is Resource.Error -> Resource.Error(resource.source, resource.message, internalData, resource.type)
        }
        // A server error message in the response turns the result into an error.
        return internalMessage?.let { Resource.Error(ErrorSource.THROWABLE, it) } ?: mapped
    }
}
