/*
 * Invoked with no arguments, it passes the captured slot to the click callback it was given.
 */
package cz.ixlatia.app.ui.timeslots.holder2

import cz.ixlatia.domain.model.slots.TimeSlot

class SlotSelectAction(
    private val onClick: (TimeSlot) -> Unit,
    private val slot: TimeSlot,
) : () -> Unit {

    override fun invoke() {
        onClick(slot)
    }
}
