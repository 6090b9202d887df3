package testing

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cz.ixlatia.app.ui.timeslots.TimeSlotRowsAdapter
import cz.ixlatia.app.ui.timeslots.TimeslotUiModel
import cz.ixlatia.app.ui.timeslots.holder2.CardSlotViewHolder
import cz.ixlatia.app.ui.timeslots.holder2.ExpressSlotViewHolder
import cz.ixlatia.app.ui.timeslots.holder2.TimeSlotGroupViewHolder
import cz.ixlatia.domain.model.slots.TimeSlot

/** The slots of the slot screen's rows, in order: a group's hour slot and quarter slots, a pickup point's or the express slot. */
fun RecyclerView.shownSlots(): List<TimeSlot> = (adapter as TimeSlotRowsAdapter).currentList.flatMap { it.slots() }

/** The view that takes a tap on [slot]'s row (a group's nested row), or null while it is not drawn with that slot. */
fun RecyclerView.slotView(slot: TimeSlot): View? {
    val rows = (adapter as TimeSlotRowsAdapter).currentList
    val position = rows.indexOfFirst { row -> row.slots().any { it.id == slot.id } }
    return when (val holder = findViewHolderForAdapterPosition(position)) {
        is TimeSlotGroupViewHolder -> {
            val group = rows[position] as TimeslotUiModel.AddressSlotGroup
            if (group.hourSlot?.slot?.id == slot.id) holder.binding.hourSlot.root
            // the nested list diffs its rows off the main thread: a recycled group shows the last group's rows until then
            else holder.binding.timeSlotsList.takeUnless { it.hasPendingAdapterUpdates() }
                ?.findViewHolderForAdapterPosition(holder.quarterSlotsAdapter.currentList.indexOfFirst { it.slot.id == slot.id })?.itemView
        }
        is CardSlotViewHolder -> holder.binding.card
        is ExpressSlotViewHolder -> holder.binding.expressCard
        else -> null
    }
}

private fun TimeslotUiModel.slots(): List<TimeSlot> = when (this) {
    is TimeslotUiModel.AddressSlotGroup -> listOfNotNull(hourSlot?.slot) + quarterSlots.map { it.slot }
    is TimeslotUiModel.PickupPointSlot -> listOf(slot)
    is TimeslotUiModel.Express -> listOf(slot)
    else -> emptyList()
}
