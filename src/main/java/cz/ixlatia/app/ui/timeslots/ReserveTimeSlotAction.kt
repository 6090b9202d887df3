/*
 * Acts as a no-argument function that asks the fragment's view model to reserve the held slot.
 */
package cz.ixlatia.app.ui.timeslots

import cz.ixlatia.domain.model.slots.TimeSlot

internal class ReserveTimeSlotAction(
    private val fragment: TimeslotsFragment,
    private val slot: TimeSlot,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.reserveTimeSlot(slot)
    }
}
