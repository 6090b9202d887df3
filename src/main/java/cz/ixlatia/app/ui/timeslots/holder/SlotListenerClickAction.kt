/*
 * Invoked with no arguments, it reports the captured time slot as selected to the listener it was
 * built with.
 */
package cz.ixlatia.app.ui.timeslots.holder

import cz.ixlatia.domain.model.slots.TimeSlot

class SlotListenerClickAction(
    private val listener: TimeSlotHolder.OnTimeSlotListener,
    private val timeSlot: TimeSlot,
) : () -> Unit {

    override fun invoke() {
        listener.onSlotSelected(timeSlot)
    }
}
