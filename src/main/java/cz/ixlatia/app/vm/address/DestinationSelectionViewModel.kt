package cz.ixlatia.app.vm.address

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

import cz.ixlatia.app.models.Destination
import cz.ixlatia.common.ConsumableEvent

/**
 * Holds selected destinations as ConsumableEvent values, fed one per selectDestination call.
 */
class DestinationSelectionViewModel : ViewModel() {
    val destinations = MutableLiveData<ConsumableEvent<Destination>>()

    fun selectDestination(destination: Destination) = destinations.postValue(ConsumableEvent(destination))
}
