package cz.ixlatia.app.ui.timeslots

import androidx.lifecycle.Observer
import app.order.options.SelectedTimeSlot
import cz.ixlatia.app.ui.timeslots.holder.setSlotChecked

/**
 * An hour group row's follower of the selected slot (the merged observer the row names `v6.b_2`
 * kind 2, whose work `app/ui/dispatch/DispatchingObserver` kind 2 shows): the group's hour slot is
 * checked when it is the selected slot, and the group's sub-slots are listed again with the new
 * selection, selectable as the row's own bind makes them.
 */
class SlotGroupSelectionObserver(private val holder: TimeSlotsAdapter.SlotGroupViewHolder) : Observer<SelectedTimeSlot?> {
    override fun onChanged(value: SelectedTimeSlot?) {
        val group = holder.currentGroup
        val hourSlot = group.hourSlot
        holder.binding.setSlotChecked(hourSlot != null && value != null && hourSlot.id == value.id)
        val item = TimeslotListItem.SlotItem.GroupSlotItem(
            group, holder.isInteractive && holder.isSelectable, holder.isPrimary, holder.isLocked, value
        )
        holder.slotAdapter.submitList(item.subSlots)
    }
}
