/*
 * Holds an hour-slot row whose nested list is filled by an adapter built from the slot-click and
 * try-premium callbacks. At construction, init attaches that adapter and the given view pool to
 * the nested list, so holders built with the same pool share recycled nested item views.
 */
package cz.ixlatia.app.ui.timeslots.holder2

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import cz.ixlatia.app.ui.timeslots.TimeSlotRowsAdapter
import cz.ixlatia.app.ui.timeslots.TimeslotsAdapter
import cz.ixlatia.domain.model.slots.TimeSlot
import app.ui.binding4.HourSlotBinding

public class TimeSlotGroupViewHolder(
    public val binding: HourSlotBinding,
    public val onSlotClick: (TimeSlot) -> Unit,
    public val onTryPremiumClick: () -> Unit,
    viewPool: RecyclerView.RecycledViewPool,
) : TimeSlotRowsAdapter.TimeSlotViewHolder(binding.root) {

    /**
     * The adapter is created lazily, but init reads it at once, so it exists as soon as the holder
     * is constructed.
     */
    public val adapter: TimeslotsAdapter by lazy { TimeslotsAdapter(onTryPremiumClick, onSlotClick) }

    /** The nested list's adapter under the name TimeSlotRowsAdapter reads. */
    public val quarterSlotsAdapter: TimeslotsAdapter get() = adapter

    init {
        binding.timeSlotsList.setAdapter(adapter)
        binding.timeSlotsList.setRecycledViewPool(viewPool)
        val itemAnimator = binding.timeSlotsList.getItemAnimator()
        // Change animations are turned off only when the animator is a SimpleItemAnimator, so
        // updated nested items are rebound without a change animation.
        val simpleItemAnimator = itemAnimator as? SimpleItemAnimator
        if (simpleItemAnimator != null) {
            simpleItemAnimator.supportsChangeAnimations = false
        }
    }
}
