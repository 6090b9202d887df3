/*
 * Turns an AddressCartConflict resource into an AddressCheckResult resource, keeping its state.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.app.models.AddressCartConflict
import cz.ixlatia.app.models.AddressCheckResult
import cz.ixlatia.domain.common.Resource

object AddressCheckResultMapper :
    (Resource<AddressCartConflict>) -> Resource<AddressCheckResult?> {
    override fun invoke(resource: Resource<AddressCartConflict>): Resource<AddressCheckResult?> {
        val addressCheckResult = resource.data?.let {
            // An empty conflict list means the address is supported. Any conflict gives
            // CartConflicts carrying the whole conflict object. Both results are labelled with the
            // destination's display value. Null data stays null.
            if (it.conflicts.isEmpty()) {
                AddressCheckResult.AddressSupported(it.destination.display, it.destination)
            } else AddressCheckResult.CartConflicts(it.destination.display, it.destination, it)
        }
        // An Error keeps its source, message and type.
        return when (resource) {
            is Resource.Success -> Resource.Success(addressCheckResult)
            is Resource.Processing -> Resource.Processing(addressCheckResult)
            is Resource.Error -> Resource.Error(
                resource.source,
                resource.message,
                addressCheckResult,
                resource.type
            )
        }
    }
}
