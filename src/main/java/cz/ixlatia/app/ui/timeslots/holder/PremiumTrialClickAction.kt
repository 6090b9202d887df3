/*
 * Invoked with no arguments, it reads the holder's listener at that moment and reports the
 * captured time slot as selected.
 */
package cz.ixlatia.app.ui.timeslots.holder

import cz.ixlatia.domain.model.slots.TimeSlot

class PremiumTrialClickAction(
    private val holder: TimeSlotHolder,
    private val timeSlot: TimeSlot,
) : () -> Unit {

    override fun invoke() {
        holder.listener.onSlotSelected(timeSlot)
    }
}
