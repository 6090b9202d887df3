package cz.ixlatia.app.ui.timeslots

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cz.ixlatia.domain.model.slots.TimeSlot

/**
 * The slots of the chosen day, one row each: its time window and price. A tap hands the slot to
 * [onSlotClick]; the slot the customer holds ([selectedId] or the server's reservation) is shown
 * selected. Stands for the slot rows of `TimeSlotsAdapter3` (which compiles, on `TimeslotUiModel`
 * rows) until the screen builds those rows.
 */
class SlotRowsAdapter(private val onSlotClick: (TimeSlot) -> Unit) :
    ListAdapter<TimeSlot, SlotRowsAdapter.SlotRow>(Diff) {

    var selectedId: Long? = null
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SlotRow(TextView(parent.context))

    override fun onBindViewHolder(holder: SlotRow, position: Int) {
        val slot = getItem(position)
        holder.view.text = "${slot.timeWindow.orEmpty()}  ${slot.price.amount} ${slot.price.currency}"
        holder.view.isEnabled = !slot.isDisabled
        holder.view.isSelected = slot.id == selectedId || slot.timeSlotReservation?.selected == true
        holder.view.setOnClickListener { onSlotClick(slot) }
    }

    class SlotRow(val view: TextView) : RecyclerView.ViewHolder(view)

    private object Diff : DiffUtil.ItemCallback<TimeSlot>() {
        override fun areItemsTheSame(oldItem: TimeSlot, newItem: TimeSlot) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: TimeSlot, newItem: TimeSlot) = oldItem == newItem
    }
}
