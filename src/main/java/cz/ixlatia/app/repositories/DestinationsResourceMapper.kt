/*
 * Converts a network result with a destinations DTO into a resource of a destination list. The
 * state and error fields are kept, and only the payload is mapped.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.api.dto.response.destinations.DestinationsResponseDto
import cz.ixlatia.app.data.toDestinations
import cz.ixlatia.app.models.Destination
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.networkResultToResource
import java.util.ArrayList
import network.result.NetworkResult

internal object DestinationsResourceMapper : (NetworkResult<DestinationsResponseDto>) -> Resource<List<Destination>?> {
    override fun invoke(response: NetworkResult<DestinationsResponseDto>): Resource<List<Destination>?> {
        // networkResultToResource chooses Success, Processing or Error. Each branch keeps that
        // state, and a null payload yields null rather than an empty list.
        return when (val resource = response.networkResultToResource()) {
            is Resource.Success  -> Resource.Success(resource.data?.toDestinations())
            is Resource.Processing -> Resource.Processing(resource.data?.toDestinations())
            is Resource.Error -> Resource.Error(
                source = resource.source,
                message = resource.message,
                data = resource.data?.toDestinations(),
                type = resource.type
            )
        }
    }
}
