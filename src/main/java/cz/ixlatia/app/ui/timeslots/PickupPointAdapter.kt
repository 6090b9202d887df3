/*
 * Shows pickup point time slots as checkable cards and keeps each card's checked state in line
 * with a shared selected-slot LiveData. Each view holder binds a TimeSlot to its start and end
 * labels, enables the card unless the slot is disabled, and forwards card clicks to the click
 * listener. While a holder's view is attached it observes the selection LiveData, so a selection
 * change re-checks cards without a new list being submitted. showSlots replaces the whole list.
 */
package cz.ixlatia.app.ui.timeslots

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.sezamo.app.R
import cz.ixlatia.app.ui.common.ItemClickListener
import cz.ixlatia.app.ui.components.CheckableMaterialCardView
import cz.ixlatia.app.ui.order.TimeSlotClickListener
import cz.ixlatia.common.TimeSlotFormatter
import cz.ixlatia.domain.model.slots.TimeSlot
import cz.ixlatia.framework.base.BaseListAdapter
import app.order.options.SelectedTimeSlot
import app.ui.binding4.DateRangeItemBinding
import java.text.SimpleDateFormat
import java.util.Locale

@Deprecated("Deprecated")
class PickupPointAdapter(
    private val selectedSlotData: LiveData<SelectedTimeSlot?>,
    private val onSlotClick: TimeSlotClickListener
) : BaseListAdapter<TimeSlot, PickupPointAdapter.PickupPointViewHolder>() {

    @Deprecated("Deprecated")
    class PickupPointViewHolder(
        view: View,
        private val selectedSlotData: LiveData<SelectedTimeSlot?>,
        private val onSlotClick: ItemClickListener<TimeSlot>
    ) : BaseListAdapter.BindableViewHolder<TimeSlot>(view) {

        private val binding: DateRangeItemBinding = DateRangeItemBinding.bind(view)
        private var slot: TimeSlot? = null

        /**
         * Kept as a field so the same observer instance that is added on attach can be removed on
         * detach.
         */
        private val attachListener = Observer<SelectedTimeSlot?> { updateSelection(it) }

        override fun onViewAttached() {
            // observeForever is not tied to a lifecycle, so this must stay paired with the removal
            // in onViewDetached or the holder keeps observing after its view leaves the screen; it
            // also delivers the current value at once if one is set, which relies on bind having
            // set slot first.
            selectedSlotData.observeForever(attachListener)
        }

        override fun onViewDetached() {
            selectedSlotData.removeObserver(attachListener)
        }

        override fun bind(item: TimeSlot, position: Int, payload: Parcelable?) {
            // Stored for updateSelection, which compares the selection against this slot's id.
            this.slot = item
            // Both item.start and item.end must be non-null here, or the forced unwraps throw.
            viewContext.apply {
                (binding.since as android.widget.TextView).text =
                    TimeSlotFormatter.formatDayWithSuffix(
                        item.start!!,
                        startTime = TimeSlotFormatter.formatSlotTime(item.start!!),
                        this
                    )
                (binding.till as android.widget.TextView).text =
                    getString(R.string.time_slot_pickup_point_till, TimeSlotFormatter.formatSlotTime(item.end!!))
            }
            val cardView = with(binding) {
                card
            } as CheckableMaterialCardView
            cardView.isEnabled = !item.isDisabled
            cardView.setOnClickListener {
                onSlotClick.onItemClick(it, item)
            }
            // Applies the current selection right away, since the observer only reacts to later
            // changes while attached.
            updateSelection(selectedSlotData.value)
        }

        fun updateSelection(selected: SelectedTimeSlot?) {
            with(binding) {
                // The card is checked only when a selection exists and its id equals this slot's
                // id; a null selection unchecks it.
                val cardView = card
                (cardView as CheckableMaterialCardView).setChecked(selected != null && selected.id == slot!!.id)
            }
        }

        companion object {
            private val dayOfWeekFormat = SimpleDateFormat("EEEE", Locale.getDefault())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickupPointViewHolder {
        val root = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_time_slot_pickup_point, parent, false)
        return PickupPointViewHolder(root, selectedSlotData, onSlotClick)
    }

    override fun areContentsSame(oldItem: TimeSlot, newItem: TimeSlot): Boolean = false

    /** The order review's slot editor: the selected day's slots become the list. */
    fun showSlots(slots: List<TimeSlot>) = submitList(slots)

}
