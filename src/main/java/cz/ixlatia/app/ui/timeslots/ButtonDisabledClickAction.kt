/*
 * Calls the stored click callback with the stored slot; the adapter uses it for disabled price
 * buttons.
 */
package cz.ixlatia.app.ui.timeslots

import cz.ixlatia.domain.model.slots.TimeSlot

/**
 * @see cz.ixlatia.app.ui.timeslots.TimeslotsAdapter.onBindViewHolder
 */
class ButtonDisabledClickAction(val onClick: (TimeSlot) -> Unit, val slot: TimeSlot): () -> Unit {
    override fun invoke() {
        onClick(slot)
    }
}
