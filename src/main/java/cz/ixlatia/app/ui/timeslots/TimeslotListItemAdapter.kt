/*
 * Shows a mixed list of timeslot items in a RecyclerView, mapping each item kind to a numeric view
 * type. onCreateViewHolder turns that number into a matching binding and holder, and
 * onBindViewHolder casts the holder back by item kind before filling it. All holders receive the
 * adapter's mode and listener. The shared recycled view pool goes only to group holders, so their
 * nested slot lists can reuse views. List updates are diffed by itemId for identity and by
 * equality for content. Attaching a premium banner holder records an analytics impression.
 */
package cz.ixlatia.app.ui.timeslots

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sezamo.app.R

import app.analytics.AnalyticsTracker
import app.analytics.PageSection
import app.analytics.PlacementType
import cz.ixlatia.app.ui.order.CheckableMaterialButton
import cz.ixlatia.app.ui.timeslots.holder.CardSlotHolder
import cz.ixlatia.app.ui.timeslots.holder.CheckableSlotHolder
import cz.ixlatia.app.ui.timeslots.holder.LinearSlotHolder
import cz.ixlatia.app.ui.timeslots.holder.NestedSlotsHolder
import cz.ixlatia.app.ui.timeslots.holder.PremiumBannerHolder
import cz.ixlatia.app.ui.timeslots.holder.SlotDisabledClickAction
import cz.ixlatia.app.ui.timeslots.holder.SlotListHolder
import cz.ixlatia.app.ui.timeslots.holder.SlotListenerClickAction
import cz.ixlatia.app.ui.timeslots.holder.TimeSlotHolder
import cz.ixlatia.app.ui.timeslots.holder.bindTimeSlotGroup
import cz.ixlatia.common.context
import cz.ixlatia.common.formatPrice
import cz.ixlatia.common.formatTime
import cz.ixlatia.common.hide
import cz.ixlatia.common.show

import slotmode.isPriceVisible

import app.ui.binding4.ExpressSlotBinding
import app.ui.binding4.HourSlotBinding
import viewbinding.PickupPointSlotItemBinding
import app.ui.binding4.PremiumBannerItemBinding
import app.ui.binding4.TimeSlotItemBinding
import app.ui.binding4.TimeslotFooterBinding
import app.ui.binding4.TimeslotRestrictionBinding

/**
 * The listener receives slot selections and other actions from the holders. The mode is forwarded
 * to holders and also decides whether hour-slot prices are visible.
 */
class TimeslotListItemAdapter(
    val listener: TimeSlotRowsAdapter.TimeSlotsListener,
    private val pool: RecyclerView.RecycledViewPool,
    val mode: Int
) : ListAdapter<TimeslotListItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * One callback instance is shared by every adapter instance, which works because the
         * callback keeps no state.
         */
        val DIFF_CALLBACK = TimeSlotDiffCallback()
    }

    class TimeSlotDiffCallback : DiffUtil.ItemCallback<TimeslotListItem>() {

        /**
         * Identity uses itemId, so an item whose other fields change is treated as the same row
         * and rebound in place rather than removed and re-inserted.
         */
        override fun areItemsTheSame(oldItem: TimeslotListItem, newItem: TimeslotListItem) =
            oldItem.itemId == newItem.itemId

        /**
         * Relies on the item's equals, so any field it compares triggers a rebind when it differs.
         */
        override fun areContentsTheSame(oldItem: TimeslotListItem, newItem: TimeslotListItem) =
            oldItem == newItem
    }

    /**
     * Returns the same itemId that the diff callback uses for identity.
     */
    override fun getItemId(position: Int) = getItem(position).itemId

    /**
     * These numbers must agree with the cases in onCreateViewHolder. For example, an HourSlotItem
     * yields 7, which creates a TimeSlotHolder over a TimeSlotItemBinding.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is TimeslotListItem.ExpressSlot -> 3
        is TimeslotListItem.SlotItem.GroupSlotItem -> 4
        is TimeslotListItem.SlotItem.PickupPointSlotItem -> 5
        is TimeslotListItem.Footer -> 6
        is TimeslotListItem.SlotItem.HourSlotItem -> 7
        is TimeslotListItem.Restrictions -> 8
    }

    /**
     * Each holder cast below holds because the holder was created from the view type of the same
     * item kind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        when (item) {
            is TimeslotListItem.ExpressSlot -> {
                holder as CheckableSlotHolder
                // Reservation badges are shown only in this mode
                holder.binding.reservationBadges.takeIf { holder.mode == 4 }?.let { badgesBinding ->
                    badgesBinding.root.show()
                    androidx.compose.animation.core.s_2.d(badgesBinding, null)
                }
                throw NullPointerException()
            }

            is TimeslotListItem.SlotItem.GroupSlotItem -> {
                holder as SlotListHolder
                // Fills the group header from the item, the holder's context, listener and mode.
                holder.binding.bindTimeSlotGroup(
                    holder.context,
                    holder.listener,
                    item,
                    holder.mode
                )
                holder.binding.timeSlotsList.apply {
                    // The sub-slots are submitted even when the list is hidden, so a recycled
                    // holder does not keep rows from its previous group.
                    visibility = if (item.subSlots.isEmpty()) View.GONE else View.VISIBLE
                    holder.adapter.submitList(item.subSlots)
                    // The slot list has to be laid out by a LinearLayoutManager
                    layoutManager as LinearLayoutManager
                }
            }

            is TimeslotListItem.SlotItem.PickupPointSlotItem -> {
                holder as CardSlotHolder
                throw NullPointerException()
            }

            is TimeslotListItem.Footer -> {
                (holder as LinearSlotHolder).binding.apply {
                    // The next-day click is forwarded to the listener's onAction. The button
                    // itself, the eco section and the advantages section are then hidden.
                    nextDay.setOnClickListener {
                        holder.listener.onAction()
                    }
                    nextDay.isGone = true
                    eco.root.isGone = true
                    advantages.root.isGone = true
                }
            }

            is TimeslotListItem.SlotItem.HourSlotItem -> {
                holder as TimeSlotHolder
                val slot = item.slot
                // Replaces any slot left on this holder by an earlier bind of the recycled view.
                holder.selectedTimeSlot = slot
                val binding = holder.binding
                val root = holder.itemView as cz.ixlatia.app.ui.components.CheckableConstraintLayout
                // A disabled root does not fire the normal click listener; its taps go to
                // SlotDisabledClickAction instead.
                root.isEnabled = !slot.isDisabled
                val selected = item.selectedSlotId
                // Checked only when a selection exists and its id matches. With a null
                // selectedSlotId, every row is unchecked.
                root.isChecked = selected != null && selected.id == slot.id
                root.setOnClickListener { holder.listener.onSlotSelected(slot) }
                root.setOnDisabledClickListener(SlotDisabledClickAction(holder, slot))
                slot.isDisabled
                binding.startTime.text = slot.start?.let { formatTime(it) } ?: ""
                binding.endTime.text = slot.end?.let { formatTime(it) } ?: ""

                val premium = slot.isPremium
                val priceNormal: CheckableMaterialButton = binding.priceNormal
                val pricePremium: CheckableMaterialButton = binding.pricePremium
                (if (premium) priceNormal else pricePremium).hide()
                val button = if (premium) pricePremium else priceNormal

                val checked = selected != null && selected.id == slot.id
                val isPremium = slot.isPremium
                val enabled = !slot.isDisabled
                val price = slot.price
                button.isChecked = checked
                // Price visibility depends only on the mode, not on the slot.
                button.visibility = if (isPriceVisible(holder.mode)) View.VISIBLE else View.GONE
                val slotListener = holder.listener as TimeSlotRowsAdapter.TimeSlotsListener
                button.setOnDisabledClickListener(SlotListenerClickAction(slotListener, slot))
                val premiumActive = item.premiumActive
                // The premium check comes first. So a disabled premium slot whose premium is not
                // active gets the premium look (no text, premium tint, white fill, grey stroke)
                // rather than the disabled icon.
                if (isPremium && !premiumActive) {
                    button.text = null
                    button.setIconTintResource(R.color.premiumPrimaryColor)
                    button.backgroundTintList = ContextCompat.getColorStateList(button.context, R.color.white)
                    button.strokeColor = ContextCompat.getColorStateList(button.context, R.color.ds_grey_30)
                } else if (!enabled) {
                    button.text = null
                    button.iconPadding = 0
                    button.isEnabled = false
                    button.icon = ContextCompat.getDrawable(button.context, R.drawable.ic_disabled)
                } else {
                    // Only enabled slots reach this branch, and they show the price formatted with
                    // its own currency.
                    val formattedPrice = formatPrice(price.amount, price.currency)
                    button.text = if (enabled) formattedPrice else null
                }
                // A premium slot without active premium opens the premium offer, but only when
                // promotion is enabled. Every other slot, including a disabled one, selects the
                // slot on click.
                if (isPremium && !premiumActive) {
                    if (item.isPremiumPromotingEnabled) {
                        button.setOnClickListener { slotListener.onPremiumClick() }
                    }
                } else {
                    button.setOnClickListener { slotListener.onSlotSelected(slot) }
                }
            }

            is TimeslotListItem.Restrictions -> {
                (holder as NestedSlotsHolder).binding.apply {
                    restrictionsTitle.text = null
                    restrictionsTitle.isGone = true
                }
                throw NullPointerException()
            }
        }
    }

    /**
     * Each view type number inflates its own binding. The pickup point layout is inflated
     * explicitly without attaching it to the parent and then bound.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {
        1 -> PremiumBannerHolder(
            PremiumBannerItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            ), listener
        )

        3 -> CheckableSlotHolder(
            ExpressSlotBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            ), mode, listener
        )

        4 -> SlotListHolder(
            HourSlotBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            ), mode, listener, pool
        )

        5 -> CardSlotHolder(
            PickupPointSlotItemBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_time_slot_pickup_point,
                    parent,
                    false
                )
            ), listener
        )

        6 -> LinearSlotHolder(
            TimeslotFooterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            ), listener
        )

        7 -> TimeSlotHolder(
            TimeSlotItemBinding.inflate(LayoutInflater.from(parent.context), parent),
            mode,
            listener
        )

        8 -> NestedSlotsHolder(
            TimeslotRestrictionBinding.inflate(LayoutInflater.from(parent.context), parent),
            listener,
        )

        else -> throw KotlinNullPointerException("Cannot create ViewHolder for view type $viewType")
    }

    /**
     * RecyclerView calls this on every attach, so scrolling a banner off screen and back records
     * another impression.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is PremiumBannerHolder) {
            AnalyticsTracker.trackPremiumBannerView(
                location = PageSection.TIMESLOTS,
                type = PlacementType.COMMON
            )
        }
    }
}
