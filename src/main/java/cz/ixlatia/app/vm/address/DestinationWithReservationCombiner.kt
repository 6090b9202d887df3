/*
 * Merges a destination check Resource with a reservation Optional into a Resource of
 * AddressSuccessVo.
 */
package cz.ixlatia.app.vm.address

import cz.ixlatia.app.models.Destination
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource

internal object DestinationWithReservationCombiner : (Resource<*>, Optional<*>) -> Resource<AddressSuccessVo?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(resource: Resource<*>, activeReservation: Optional<*>): Resource<AddressSuccessVo?> {
        // With no data on the incoming resource, no AddressSuccessVo is built, whatever the
        // reservation. A null reservation value counts as false.
        val data = resource.data?.let {
            AddressSuccessVo(it as Destination, activeReservation.get() as Boolean? ?: false)
        }

        // Keeps the incoming state and copies source, message and type for errors. For example, an
        // Error carrying a Destination with an Optional of true becomes an Error carrying
        // AddressSuccessVo(destination, true).
        return when (resource) {
            is Resource.Success -> Resource.Success(data)
            is Resource.Processing -> Resource.Processing(data)
            is Resource.Error -> Resource.Error(
                resource.source,
                resource.message,
                data,
                resource.type
            )
        }
    }
}
