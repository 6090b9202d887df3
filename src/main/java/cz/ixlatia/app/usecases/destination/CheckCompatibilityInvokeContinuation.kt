package cz.ixlatia.app.usecases.destination

import cz.ixlatia.domain.model.destination.AddressInput
import cz.ixlatia.domain.model.destination.Type

/**
 * Passes every argument to the repository unchanged, with no validation or mapping here: the cart
 * is checked against the destination, which is set when nothing conflicts.
 */
internal suspend fun DestinationDependencies.checkCompatibility(
    id: Long,
    type: Type,
    storeId: Long,
    addressInputs: List<AddressInput>,
) = repository.checkDestinationCompatibleCoroutine(storeId, type, id, addressInputs)
