/*
 * Decides the next step after an address cart-conflict check and returns a Single for a flat-map
 * step. A resource with no data is re-emitted unchanged. A non-empty conflict list short-circuits
 * to a successful ActionRequired result. Otherwise the repository's destination compatibility
 * check runs, and its result is mapped through DestinationChangedMapper.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.app.models.AddressCartConflict
import cz.ixlatia.app.models.DestinationCheckResult
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.destination.AddressInput
import cz.ixlatia.domain.model.destination.Type
import io.reactivex.Single

class AddressCheckFunction(
    private val id: Long,
    private val storeId: Long,
    private val destinationRepository: DestinationRepository,
    private val type: Type,
    private val addressInputs: List<AddressInput>,
) : (Resource<AddressCartConflict>) -> Single<*> {
    override fun invoke(resource: Resource<AddressCartConflict>): Single<*> {
        // Returning the resource itself lets error or loading states that carry no data flow
        // downstream untouched.
        val data = resource.data ?: return Single.just(resource)
        return if (data.conflicts.isNotEmpty()) Single.just(
            Resource.Success(
                DestinationCheckResult.ActionRequired(
                    data.destination,
                    data.conflicts
                )
            )
        ) else {
            // The compatibility check is only created when the conflict list is empty.
            val check = destinationRepository.checkDestinationCompatible(
                id = id,
                storeId = storeId,
                type = type,
                addressInputs = addressInputs
            )

            when (resource) {

                is Resource.Success -> {
                    check.map(DestinationChangedMapper)
                }
                is Resource.Processing -> {
                    check.map(DestinationChangedMapper)
                }
                else -> {
                    check.map(DestinationChangedMapper)
                }
            }
        }
    }
}
