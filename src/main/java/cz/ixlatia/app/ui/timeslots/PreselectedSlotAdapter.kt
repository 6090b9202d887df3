/*
 * Shows a list of preselected slots, each row with an icon, a day header, a subtitle and an
 * optional formatted price, and passes row clicks with the row's TimeSlot to the given click
 * listener. Holders are built by binding the layout's child views by hand, and they carry the
 * shared selection LiveData plus an observer. The adapter subscribes that observer only while a
 * row is attached to the window and unsubscribes it on detach. ListAdapter applies list updates,
 * with DiffCallback deciding item identity and content changes.
 */
package cz.ixlatia.app.ui.timeslots

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.sezamo.app.R
import cz.ixlatia.app.models.PreselectedSlot
import cz.ixlatia.app.ui.common.ItemClickListener
import cz.ixlatia.app.ui.components.CheckableConstraintLayout
import cz.ixlatia.app.ui.order.TimeSlotClickListener
import cz.ixlatia.common.ImageSize
import cz.ixlatia.common.formatPrice
import cz.ixlatia.common.loadImage
import cz.ixlatia.domain.model.slots.TimeSlot
import app.order.options.SelectedTimeSlot
import viewbinding.SimpleCheckoutSlotLayoutBinding
import androidx.viewbinding.ViewBindings

internal class PreselectedSlotAdapter(
    selectionSource: LiveData<SelectedTimeSlot>,
    onTimeSlotClickListener: TimeSlotClickListener,
) : ListAdapter<PreselectedSlot, PreselectedSlotAdapter.SlotViewHolder>(diffCallback) {

    private val selectionSource: LiveData<SelectedTimeSlot> = selectionSource
    /**
     * Stored as the wider ItemClickListener<TimeSlot> type, so TimeSlotClickListener must extend
     * it.
     */
    private val onTimeSlotClickListener: ItemClickListener<TimeSlot> = onTimeSlotClickListener

    companion object {
        private val diffCallback = DiffCallback()
    }

    override fun onBindViewHolder(holder: SlotViewHolder, position: Int) {
        val preselectedSlot = getItem(position)
        // A row with no slot gets id 0; holders are reused across rows, so this is rewritten on
        // every bind.
        holder.slotId = preselectedSlot.slot?.id ?: 0L
        with(holder.binding) {
            timeslotImage.loadImage(preselectedSlot.icon, size = ImageSize.ICON)
            dayHeader.text = preselectedSlot.title
            title.text = preselectedSlot.subtitle
            // With no slot or no price, the price text is left empty.
            price.text = ""
            // The reset above matters because a recycled holder would otherwise still show the
            // previous row's price.
            preselectedSlot.slot?.price?.let {
                price.text = formatPrice(it.amount, it.currency)
            }
            // Clicks on a row without a slot are ignored; otherwise the listener gets the clicked
            // view and the slot.
            container.setOnClickListener { view -> preselectedSlot.slot?.let { holder.onTimeSlotClickListener.onItemClick(view, it) } }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlotViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.simple_checkout_slot_layout, parent, false)
        // Tracks the id of the view being looked up, reported if it is missing
        var missingId = R.id.icon
        val icon = ViewBindings.findChildViewById(view, R.id.icon) as ImageView?
        if (icon != null) {
            // The root is cast to CheckableConstraintLayout and passed both as the root and as the
            // container.
            val layout = view as CheckableConstraintLayout
            missingId = R.id.price
            val price = ViewBindings.findChildViewById(view, R.id.price) as TextView?
            if (price != null) {
                missingId = R.id.subtitle
                val subtitle = ViewBindings.findChildViewById(view, R.id.subtitle) as TextView?
                if (subtitle != null) {
                    missingId = R.id.title
                    val title = ViewBindings.findChildViewById(view, R.id.title) as TextView?
                    if (title != null) {
                        val binding = SimpleCheckoutSlotLayoutBinding(layout, icon, layout, price, subtitle, title, 1)
                        return SlotViewHolder(binding, selectionSource, onTimeSlotClickListener)
                    }
                }
            }
        }
        // Example: if icon and price are found but subtitle is missing, missingId is
        // R.id.subtitle, so the message gives that resource's name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * observeForever ignores lifecycles, so this subscription on attach must be paired with
     * removal on detach, or the observer stays registered.
     */
    override fun onViewAttachedToWindow(holder: SlotViewHolder) {
        holder.selectionSource.observeForever(holder.observer)
    }

    override fun onViewDetachedFromWindow(holder: SlotViewHolder) {
        holder.selectionSource.removeObserver(holder.observer)
    }
    class DiffCallback : DiffUtil.ItemCallback<PreselectedSlot>() {
        /**
         * Identity is full equality, so any field change makes DiffUtil treat the row as removed
         * and reinserted rather than changed.
         */
        override fun areItemsTheSame(oldItem: PreselectedSlot, newItem: PreselectedSlot): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: PreselectedSlot, newItem: PreselectedSlot): Boolean {
            return oldItem.title == newItem.title
        }
    }

    internal class SlotViewHolder(
        val binding: SimpleCheckoutSlotLayoutBinding,
        val selectionSource: LiveData<SelectedTimeSlot>,
        val onTimeSlotClickListener: ItemClickListener<TimeSlot>,
    ) : RecyclerView.ViewHolder(binding.root) {
        var slotId: Long = 0

        /**
         * Built once per holder, so the same instance is added on attach and removed on detach.
         */
        val observer = SelectedSlotObserver(this)
    }
}
