/*
 * Binds QuarterSlot models to checkable rows with start and end times and a price button, and
 * turns taps into either a slot callback or a premium prompt. Items are diffed by itemId and by
 * equality, and stable ids come from the same itemId. Each bind resets the row's enabled and
 * checked states from the slot and its reservation, then hides one of two price buttons and
 * configures the other depending on whether the slot is premium.
 */
package cz.ixlatia.app.ui.timeslots

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.sezamo.app.R
import cz.ixlatia.app.ui.order.CheckableMaterialButton
import cz.ixlatia.common.CurrencyFormatter
import cz.ixlatia.common.TimeSlotFormatter
import cz.ixlatia.common.hideView
import cz.ixlatia.domain.model.slots.TimeSlot
import app.util.AppUtils
import cz.ixlatia.app.ui.components.CheckableConstraintLayout
import pricing.isPriceShown
import app.ui.binding4.TimeSlotItemBinding

class TimeslotsAdapter(
    private val onTryPremiumClick: () -> Unit,
    private val onClick: (TimeSlot) -> Unit,
) : ListAdapter<TimeslotUiModel.QuarterSlot, TimeslotsAdapter.SlotViewHolder>(diffCallback) {

    init {
        // Stable ids let RecyclerView tie views and animations to an item's id, so itemId must be
        // unique within a submitted list.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long = getItem(position).itemId

    override fun onBindViewHolder(holder: SlotViewHolder, position: Int) {
        val item = getItem(position)

        with(holder.binding) {
            (rootLayout as CheckableConstraintLayout).apply {
                isEnabled = !item.slot.isDisabled
                isChecked = item.slot.timeSlotReservation?.selected == true
                // The normal and the disabled-card click both reach the same onClick passed in
                // through the holder, so a tap on a disabled slot still reports that slot.
                setOnClickListener { holder.onClick(item.slot) }
                setOnDisabledClickListener(CardDisabledClickAction(holder, item))
            }

            startTime.text = item.slot.start?.let(TimeSlotFormatter::formatSlotTime).orEmpty()
            // A missing start or end becomes an empty label rather than failing.
            since.text = item.slot.end?.let(TimeSlotFormatter::formatSlotTime).orEmpty()

            val isPremium = item.slot.isPremium
            val selectableSlot: CheckableMaterialButton = priceNormal
            val nonSelectableSlot: CheckableMaterialButton = pricePremium

            (if (isPremium) selectableSlot else nonSelectableSlot).hideView()
            (if (isPremium) nonSelectableSlot else selectableSlot).apply {
                isChecked = item.slot.timeSlotReservation?.selected == true
                isVisible = isPriceShown(item.mode)
                setOnDisabledClickListener(ButtonDisabledClickAction(holder.onClick, item.slot))

                // Branches are checked in order: an inactive premium slot gets the premium-styled
                // empty button even if it is also disabled; otherwise a disabled slot shows the
                // disabled icon; otherwise the formatted price is shown.
                when {
                    isPremium && !item.premiumActive -> {
                        text = null
                        setIconTintResource(R.color.premiumPrimaryColor)
                        backgroundTintList = ContextCompat.getColorStateList(context, R.color.white)
                        strokeColor = ContextCompat.getColorStateList(context, R.color.ds_grey_30)
                    }

                    item.slot.isDisabled -> {
                        text = null
                        iconPadding = 0
                        isEnabled = false
                        icon = ContextCompat.getDrawable(context, R.drawable.ic_disabled)
                    }

                    else -> {
                        val price = CurrencyFormatter.formatPrice(
                            item.slot.price.amount,
                            item.slot.price.currency
                        )

                        text = price.takeUnless { item.slot.isDisabled }
                    }
                }

                // Listeners are set on every bind because rows are recycled; the null case clears
                // a listener left by an earlier item, e.g. a premium slot without active premium
                // and with promoting turned off gets no tap action.
                if (!isPremium || item.premiumActive) {
                    setOnClickListener {
                        holder.onClick(item.slot)
                    }
                } else if (item.isPremiumPromotingEnabled) {
                    setOnClickListener {
                        holder.onTryPremiumClick()
                    }
                } else {
                    setOnClickListener(null)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlotViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = TimeSlotItemBinding.inflate(inflater, parent)
        return SlotViewHolder(binding, onClick, onTryPremiumClick)
    }

    inner class SlotViewHolder(
        val binding: TimeSlotItemBinding,
        val onClick: (TimeSlot) -> Unit,
        val onTryPremiumClick: () -> Unit,
    ) : RecyclerView.ViewHolder(binding.root)

    private object TimeslotDiffCallback : DiffUtil.ItemCallback<TimeslotUiModel.QuarterSlot>() {
        override fun areItemsTheSame(
            oldItem: TimeslotUiModel.QuarterSlot,
            newItem: TimeslotUiModel.QuarterSlot,
        ): Boolean = oldItem.itemId == newItem.itemId

        /**
         * Compares by equality, so any changed field makes that row rebind.
         */
        override fun areContentsTheSame(
            oldItem: TimeslotUiModel.QuarterSlot,
            newItem: TimeslotUiModel.QuarterSlot,
        ): Boolean = oldItem == newItem
    }

    companion object {
        private val diffCallback: TimeslotDiffCallback = TimeslotDiffCallback
    }
}
