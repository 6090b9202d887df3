package cz.ixlatia.app.ui.timeslots.holder2

import cz.ixlatia.app.ui.timeslots.TimeSlotRowsAdapter
import cz.ixlatia.domain.model.slots.TimeSlot
import app.ui.binding4.ExpressSlotBinding

/**
 * Holds an express slot binding and the callback for its slot clicks.
 */
public class TimeSlotItemViewHolder(
    public val binding: ExpressSlotBinding,
    public val onSlotClick: (TimeSlot) -> Unit,
) : TimeSlotRowsAdapter.TimeSlotViewHolder(binding.root) {

    public companion object {
        public const val viewType: Int = 0
    }
}
