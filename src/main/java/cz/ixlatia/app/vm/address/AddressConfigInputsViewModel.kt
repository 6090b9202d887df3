/*
 * Streams the configured address input fields and saves an address as a destination for one of its
 * stores. Callers fill pendingInputs, and saveAddress only reads it, so inputs must be added
 * before saving. Saving zips the repository's compatibility check with one read of the stored
 * user, then merges both through DestinationWithReservationCombiner.
 */
package cz.ixlatia.app.vm.address

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import cz.ixlatia.app.models.Address
import cz.ixlatia.app.repositories.DestinationRepository
import cz.ixlatia.app.ui.address.vo.AddressInputVo
import cz.ixlatia.app.user.UserRepository2
import cz.ixlatia.common.toLiveData
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.config.Input
import cz.ixlatia.domain.model.destination.AddressInput
import cz.ixlatia.domain.model.destination.Type
import cz.ixlatia.domain.model.store.StoreType
import cz.ixlatia.domain.repository.ConfigRepository
import io.reactivex.BackpressureStrategy
import io.reactivex.Single
import io.reactivex.functions.BiFunction

internal class AddressConfigInputsViewModel(repository: ConfigRepository,
                           val addressRepository: DestinationRepository,
                           val userSession: UserRepository2) : ViewModel() {

    /**
     * Each save turns these entries into name/value pairs. Nothing here removes them, so they
     * carry over to later saves.
     */
    val pendingInputs:MutableList<AddressInputVo> = mutableListOf()

    /**
     * Both the config stream and each emitted config are force-unwrapped, so a null in either
     * place throws.
     */
    val addressConfigInputs: LiveData<List<Input>> = repository.addressConfig!!.map { AddressConfigInputsMapper(it!!) }
        .toLiveData(BackpressureStrategy.LATEST)

    /**
     * Sets the address as the cart's destination with the pending inputs, in the store the address
     * list prefers (Ixlatia, else the first), paired with whether the stored user holds an active
     * time slot reservation. Starts with Processing.
     */
    fun saveAddress(address: Address, type: Type?): LiveData<Resource<AddressSuccessVo?>> {
        // An address with no IXLATIA store uses its first store, and an address with no stores
        // throws here.
        val store = address.stores.firstOrNull { it.type == StoreType.IXLATIA } ?: address.stores[0]
        val inputs = pendingInputs.map { AddressInput(it.name, it.value) }
        // firstOrError reads the current user once and fails with NoSuchElementException if the
        // stream completes empty.
        val reservation = userSession.database.observeUser().firstOrError()
            .map { ActiveReservationOptionalMapper(it) as Optional<*> }
        // A null type is checked as COURIER. Zip emits only after both singles succeed.
        return Single.zip(
            addressRepository.checkDestinationCompatible(store.storeId, address.id, type ?: Type.COURIER, inputs),
            reservation,
            BiFunction<Resource<*>, Optional<*>, Resource<AddressSuccessVo?>> { resource, active ->
                DestinationWithReservationCombiner(resource, active)
            }
        ).toObservable()
            .startWith(Resource.Processing<AddressSuccessVo?>())
            .toLiveData(BackpressureStrategy.LATEST)
    }
}
