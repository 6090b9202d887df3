/*
 * Holds the date-range item binding and the callback that receives a clicked time slot. Its
 * companion exposes view type constant 0.
 */
package cz.ixlatia.app.ui.timeslots.holder2

import cz.ixlatia.app.ui.timeslots.TimeSlotRowsAdapter
import cz.ixlatia.domain.model.slots.TimeSlot
import app.ui.binding4.DateRangeItemBinding

public class CardSlotViewHolder(
    public val binding: DateRangeItemBinding,
    public val onSlotClick: (TimeSlot) -> Unit,
) : TimeSlotRowsAdapter.TimeSlotViewHolder(binding.root) {

    public companion object {
        public const val viewType: Int = 0
    }
}
