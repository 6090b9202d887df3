/*
 * Converts a network response for a destination check into a Resource holding an
 * AddressCartConflict. The result keeps the Success, Processing or Error state and the error
 * details of the converted resource.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.api.dto.response.destinations.DestinationCheckDto
import cz.ixlatia.app.data.toAddressCartConflict
import cz.ixlatia.app.models.AddressCartConflict
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.networkResultToResource
import network.result.NetworkResult

object AddressCartConflictMapper : (NetworkResult<DestinationCheckDto>) -> Resource<AddressCartConflict?> {
    override fun invoke(response: NetworkResult<DestinationCheckDto>): Resource<AddressCartConflict?> {
        val resource = networkResultToResource(response)
        // The payload is mapped only when it is present, so a Resource without data yields a null
        // conflict in the same state.
        val cartConflict = resource.data?.let { it.data.toAddressCartConflict() }
        return when (resource) {
            is Resource.Success -> Resource.Success(cartConflict)
            is Resource.Processing -> Resource.Processing(cartConflict)
            is Resource.Error -> Resource.Error(
                resource.source,
                resource.message,
                cartConflict,
                resource.type
            )
        }
    }
}
