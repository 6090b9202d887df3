/*
 * Handles observed values and dispatches them by an observerType fixed at construction, casting
 * both the target and the value to the types that branch expects. Branch 0 logs a non-null payment
 * component error and shows its message under the action-failed title, and it ignores null values.
 * Branch 1 re-renders a destination section and refreshes its destination view. Any other number
 * updates a time-slot group holder: it marks the hour slot checked when its id equals the selected
 * slot's id, then rebuilds the sub-slot list.
 */
package app.ui.dispatch

import androidx.lifecycle.n0_2
import app.logging.Logger
import app.order.options.SelectedTimeSlot
import app.payment.ComponentError
import com.sezamo.app.R
import cz.ixlatia.app.ui.order.DestinationSection
import cz.ixlatia.app.ui.timeslots.TimeSlotsAdapter
import cz.ixlatia.app.ui.timeslots.TimeslotListItem
import cz.ixlatia.app.ui.timeslots.holder.setSlotChecked
import cz.ixlatia.domain.common.Resource

internal class DispatchingObserver(private val target: Any, private val observerType: Int) : n0_2<Any?> {
    override fun z0(t: Any?) {
        when (observerType) {
            0 -> {
                val fragment = target as PaymentFragment
                val componentError = t as ComponentError?
                if (componentError != null) {
                    Logger.log(PaymentFragment.TAG, componentError.errorMessage)
                    val title = fragment.getString(R.string.action_failed)
                    val message = componentError.errorMessage
                    fragment.B0().k(title, message, true)
                }
            }
            1 -> {
                val section = target as DestinationSection
                t as Resource<*>?
                section.render()
                section.layout.destination.refresh()
            }
            else -> {
                val holder = target as TimeSlotsAdapter.SlotGroupViewHolder
                val selected = t as SelectedTimeSlot?
                val checked = holder.group.hourSlot != null && selected != null &&
                    holder.group.hourSlot?.id == selected.slotId
                setSlotChecked(holder.hourSlotView, checked)
                val group = holder.group
                // Sub-slots can be picked only when the holder is both selectable and active.
                val selectable = holder.isSelectable && holder.isActive
                group.itemId
                // Each sub-slot item shares the holder's listener, the computed selectability and
                // the current selection.
                val items = group.subSlots.map { slot ->
                    TimeslotListItem.Slot.SubSlot(slot, selectable, holder.slotListener, selected)
                }
                holder.subSlotAdapter.submitItems(items)
            }
        }
    }
}
