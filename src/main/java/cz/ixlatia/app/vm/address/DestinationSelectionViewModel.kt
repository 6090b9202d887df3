package cz.ixlatia.app.vm.address

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

import cz.ixlatia.app.models.Destination
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.model.destination.Type

/**
 * Holds selected destinations as ConsumableEvent values, fed one per selectDestination call.
 */
class DestinationSelectionViewModel : ViewModel() {
    val destinations = MutableLiveData<ConsumableEvent<Destination>>()

    /** The kind of destination being entered; an address typed in is for the courier. */
    val enteringAddressType = MutableLiveData(Type.COURIER)

    fun selectDestination(destination: Destination) = destinations.postValue(ConsumableEvent(destination))
}
