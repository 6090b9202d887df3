/*
 * Records the result of deleting a time-slot reservation in the homepage state, replacing any
 * earlier resTimeSlotDeleted event with a new ConsumableEvent.
 */
package cz.ixlatia.app.vm.homepage

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import deliveryslot.TimeSlotReservation
import kotlinx.coroutines.flow.update

internal suspend fun HomepageViewModel.applyDeleteTimeSlotReservation(result: Resource<Optional<TimeSlotReservation>>) {
    state.update { it.copy(resTimeSlotDeleted = ConsumableEvent(result)) }
}
