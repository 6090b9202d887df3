package cz.ixlatia.app.vm.address

import androidx.compose.foundation.layout.t1_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.m0_2

import cz.ixlatia.app.models.Destination
import cz.ixlatia.common.ConsumableEvent

/**
 * Holds selected destinations as ConsumableEvent values, fed one per selectDestination call.
 */
class DestinationSelectionViewModel : ViewModel() {
    val destinations = m0_2<ConsumableEvent<Destination>>()

    fun selectDestination(destination: Destination) = destinations.k(t1_2.s(destination))
}
