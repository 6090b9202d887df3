package cz.ixlatia.app.ui.timeslots.holder

import cz.ixlatia.domain.model.slots.TimeSlot

/**
 * A tap on a disabled slot row of [TimeSlotHolder]: the row's slot still goes to the holder's
 * listener, which decides what a disabled slot does (as [SlotListenerClickAction] does for the
 * row's price button).
 */
class SlotDisabledClickAction(
    private val holder: TimeSlotHolder,
    private val timeSlot: TimeSlot,
) : () -> Unit {

    override fun invoke() {
        holder.listener.onSlotSelected(timeSlot)
    }
}
