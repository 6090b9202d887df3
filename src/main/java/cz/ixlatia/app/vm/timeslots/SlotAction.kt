/*
 * Defines the time slot actions, all of them events: dismissing, reserving a slot, retrying, and
 * results such as a reservation, a changed slot or destination conflicts.
 */
package cz.ixlatia.app.vm.timeslots

import cz.ixlatia.app.models.AddressCartConflict
import cz.ixlatia.app.models.Destination
import cz.ixlatia.app.models.order.OrderTimeSlot
import cz.ixlatia.domain.model.slots.TimeSlot

sealed class SlotAction {
    sealed class Event : SlotAction() {
        /**
         * Dismiss and Retry carry no data, so each is a single object.
         */
        object Dismiss : Event()

        data class Reserve(val slot: TimeSlot) : Event()

        object Retry : Event()

        data class ReserveSuccess(val changed: Boolean) : Event()

        data class ShowDestinationConflicts(
            val destination: Destination,
            val conflicts: List<AddressCartConflict.Conflict>,
        ) : Event()

        data class SlotChangedSuccess(val slot: OrderTimeSlot) : Event()
    }
}
