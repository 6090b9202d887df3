/*
 * Holds the footer binding and a no-argument callback for next-day clicks, and exposes view type
 * constant 0.
 */
package cz.ixlatia.app.ui.timeslots.holder2

import cz.ixlatia.app.ui.timeslots.TimeSlotRowsAdapter
import app.ui.binding4.TimeslotFooterBinding

public class NextDayViewHolder(
    public val binding: TimeslotFooterBinding,
    public val onNextDayClick: () -> Unit,
) : TimeSlotRowsAdapter.TimeSlotViewHolder(binding.root) {

    public companion object {
        public const val viewType: Int = 0
    }
}
