package cz.ixlatia.app.ui.timeslots.holder2

import cz.ixlatia.app.ui.timeslots.TimeSlotsAdapter3
import cz.ixlatia.domain.model.slots.TimeSlot
import app.ui.binding4.ExpressSlotBinding

/**
 * Holds an express slot binding and the callback for its slot clicks.
 */
public class TimeSlotItemViewHolder(
    public val binding: ExpressSlotBinding,
    public val onSlotClick: (TimeSlot) -> Unit,
) : TimeSlotsAdapter3.TimeSlotViewHolder(binding.root) {

    public companion object {
        public const val viewType: Int = 0
    }
}
