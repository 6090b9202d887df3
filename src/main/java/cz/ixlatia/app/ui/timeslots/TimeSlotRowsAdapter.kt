/*
 * Feeds a RecyclerView of delivery time-slot rows. ListAdapter diffs each submitted list by itemId
 * and equality. getItemViewType maps each model subtype to a view type, and onCreateViewHolder
 * builds the holder for that type, wiring in the constructor callbacks. onBindViewHolder then
 * picks a branch by holder class and casts the item at that position to the matching model
 * subtype. Every holder must extend BaseViewHolder, because binding and recycling both cast to it,
 * and recycling calls unbind.
 */
package cz.ixlatia.app.ui.timeslots

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.sezamo.app.R
import cz.ixlatia.app.ui.components.CheckableMaterialCardView
import cz.ixlatia.app.ui.components.premium.PremiumBannerView
import cz.ixlatia.app.ui.timeslots.holder.LinearSlotHolder
import cz.ixlatia.app.ui.timeslots.holder.PremiumBannerHolder
import cz.ixlatia.app.ui.timeslots.holder.SlotListHolder
import cz.ixlatia.app.ui.timeslots.holder.TimeSlotHolder
import cz.ixlatia.app.ui.timeslots.holder.setSlotChecked
import cz.ixlatia.app.ui.timeslots.holder2.CardSlotViewHolder
import cz.ixlatia.app.ui.timeslots.holder2.ExpressSlotViewHolder
import cz.ixlatia.app.ui.timeslots.holder2.NextDayViewHolder
import cz.ixlatia.app.ui.timeslots.holder2.PremiumBannerViewHolder
import cz.ixlatia.app.ui.timeslots.holder2.TimeSlotGroupViewHolder
import cz.ixlatia.app.ui.timeslots.holder2.TimeSlotsViewHolder
import cz.ixlatia.app.vm.timeslots.TimeSlotsEvent
import cz.ixlatia.common.SlotDateFormatter
import cz.ixlatia.common.formatPrice
import cz.ixlatia.common.getContext
import cz.ixlatia.common.getStringForHolder
import cz.ixlatia.common.getStringWithArgs
import cz.ixlatia.common.log
import cz.ixlatia.common.priceTextColors
import cz.ixlatia.common.show
import cz.ixlatia.domain.model.slots.TimeSlot
import pricing.isPriceShown
import app.ui.binding4.DateRangeItemBinding
import app.ui.binding4.ExpressSlotBinding
import app.ui.binding4.HourSlotBinding
import app.ui.binding4.PremiumBannerItemBinding
import app.ui.binding4.TimeslotFooterBinding
import app.ui.binding4.TimeslotRestrictionBinding
import java.util.Locale

/**
 * The six constructor lambdas are the only way rows report clicks. Each is handed to the holders
 * that need it when they are created, so a holder keeps the callbacks it was built with for its
 * whole life.
 */
class TimeSlotRowsAdapter(
    val onPremiumClick: () -> Unit,
    val onNextDayClick: () -> Unit,
    val onGroupClick: (RestrictedProduct) -> Unit,
    val onGroupAction: (RestrictedProduct) -> Unit,
    val onTryPremiumClick: () -> Unit,
    val onSlotClick: (TimeSlot) -> Unit,
) :
    ListAdapter<TimeSlots, RecyclerView.ViewHolder>(diffCallback) {

    private companion object {

        /**
         * Kept in the companion because the superclass constructor call runs before the instance
         * exists, so the callback passed to ListAdapter cannot be an instance member.
         */
        val diffCallback = TimeSlotDiffCallback()

        /**
         * Each model subtype gets its own number. Values not listed here, such as 2 or 7, are
         * never produced by getItemViewType, so they fall to the else branch of
         * onCreateViewHolder.
         */
        private const val VIEW_TYPE_PREMIUM_BANNER = 1
        private const val VIEW_TYPE_TIME_SLOT_EXPRESS = 3
        private const val VIEW_TYPE_TIME_SLOT_GROUP = 4
        private const val VIEW_TYPE_TIME_SLOT_PICKUP_POINT = 5
        private const val VIEW_TYPE_ECO_SLOT_AND_ADVANTAGES = 6
        private const val VIEW_TYPE_SLOT_RESTRICTION = 8

        // Id of an hour slot that is hidden and shows no price
        private const val PLACEHOLDER_SLOT_ID = -5L
    }

    /**
     * One pool, created once per adapter; every group holder built in onCreateViewHolder receives
     * this same instance.
     */
    val viewPool = RecyclerView.RecycledViewPool()

    /**
     * Reports the model's own itemId, the same key TimeSlotDiffCallback uses to match items across
     * lists.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).itemId
    }

    /**
     * A QuarterSlot model throws here, so quarter slots must not appear in this adapter's list;
     * the group branch of onBindViewHolder hands them to the holder's own quarterSlotsAdapter
     * instead.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is TimeslotUiModel.Empty -> VIEW_TYPE_PREMIUM_BANNER
        is TimeslotUiModel.Express -> VIEW_TYPE_TIME_SLOT_EXPRESS
        is TimeslotUiModel.AddressSlotGroup -> VIEW_TYPE_TIME_SLOT_GROUP
        is TimeslotUiModel.PickupPointSlot -> VIEW_TYPE_TIME_SLOT_PICKUP_POINT
        is TimeslotUiModel.Footer -> VIEW_TYPE_ECO_SLOT_AND_ADVANTAGES
        is TimeslotUiModel.QuarterSlot -> throw NotImplementedError("Quarter slot is not supported on this level")
        is TimeslotUiModel.Restrictions -> VIEW_TYPE_SLOT_RESTRICTION
    }

    /**
     * Every view type inflates its binding with attachToParent false, because RecyclerView
     * attaches the row view itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_SLOT_RESTRICTION -> TimeSlotsViewHolder(
                TimeslotRestrictionBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onGroupClick = { group -> onGroupClick(group) },
                onActionClick = { group -> onGroupAction(group) },
            )

            VIEW_TYPE_PREMIUM_BANNER -> PremiumBannerViewHolder(
                PremiumBannerItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                onPremiumClick = onPremiumClick
            )

            VIEW_TYPE_TIME_SLOT_EXPRESS -> ExpressSlotViewHolder(
                ExpressSlotBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onSlotClick = onSlotClick
            )

            VIEW_TYPE_TIME_SLOT_GROUP -> TimeSlotGroupViewHolder(
                HourSlotBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onSlotClick = onSlotClick,
                onTryPremiumClick = onTryPremiumClick,
                viewPool = viewPool,
            )

            // This type inflates a layout by resource id and binds DateRangeItemBinding to it, so
            // that layout must contain the views the binding expects, or bind fails at creation.
            VIEW_TYPE_TIME_SLOT_PICKUP_POINT -> CardSlotViewHolder(
                DateRangeItemBinding.bind(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_time_slot_pickup_point, parent, false
                    )
                ), onSlotClick
            )

            VIEW_TYPE_ECO_SLOT_AND_ADVANTAGES -> NextDayViewHolder(
                TimeslotFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onNextDayClick = onNextDayClick
            )

            else -> throw NotImplementedError(
                "Cannot create ViewHolder for view type $viewType"
            )
        }
    }

    /**
     * Throws ClassCastException for any holder that is not a BaseViewHolder; otherwise it runs the
     * holder's unbind, which is a no-op unless the holder overrides it.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as BaseViewHolder).unbind()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        holder as BaseViewHolder
    }

    /**
     * The holder class decides the branch. Each branch then casts getItem(position) to the model
     * subtype that onCreateViewHolder paired with that holder's view type, so the two mappings
     * must stay in step.
     */
    override fun onBindViewHolder(rawHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = rawHolder as BaseViewHolder
        when (holder) {
            is PremiumBannerViewHolder -> (holder.binding.bannerView as PremiumBannerView).model = PremiumBannerView.PremiumBannerModel(
                title = holder.getStringForHolder(R.string.order_delivery_time_premium_title),
                buttonMode = PremiumBannerView.ButtonMode.PRIMARY_FULL_WIDTH,
                buttonText = holder.getStringForHolder(R.string.order_delivery_time_premium_button),
                hasButton = true,
                onButtonClickListener = { holder.onPremiumClick() },
            )

            is ExpressSlotViewHolder -> {
                // Click listeners are set again on every bind, so each lambda captures the item
                // currently shown rather than one from an earlier bind of this recycled holder.
                val item = getItem(position) as TimeslotUiModel.Express
                val binding = holder.binding
                binding.expressContent.isEnabled = !item.slot.isDisabled
                // Hidden first, then shown only for SLOT_RESERVATION. Without this reset, a
                // recycled row would keep the badges of a previous item.
                binding.reservationBadges.root.isVisible = false
                binding.reservationBadges.takeIf { item.state == TimeSlotsEvent.SLOT_RESERVATION }?.let {
                    it.root.isVisible = true
                    androidx.compose.animation.core.s_2.d(it, item.slot)
                }
                val usualTime = item.usualDeliveryTime
                // A null usualDeliveryTime passes an empty string on, and the visibility check
                // below then hides the view whenever the text it gets back is empty.
                val usualTimeText = androidx.compose.animation.core.s_2.w(
                    if (usualTime != null) {
                        holder.getStringWithArgs(R.string.order_express_slot_usual_delivery_time, usualTime)
                    } else {
                        ""
                    }
                )
                binding.usualDeliveryTime.apply {
                    text = usualTimeText
                    isVisible = text.isNotEmpty()
                }
                // A null label becomes an empty string, and any other label is lowercased in
                // Locale.ROOT, so "Express" is inserted as "express" regardless of the device
                // locale.
                val label = item.label?.lowercase(Locale.ROOT) ?: ""
                binding.title.text = holder.getStringWithArgs(R.string.order_delivery_time_express_slot, label)
                binding.priceButton.apply {
                    // The price is formatted even when hidden, so the text is ready if a later
                    // bind shows it.
                    isVisible = isPriceShown(item.state)
                    text = formatPrice(item.slot.price.amount, item.slot.price.currency)
                }
                binding.expressCard.setOnClickListener { holder.onSlotClick(item.slot) }
            }

            is TimeSlotGroupViewHolder -> {
                val item = getItem(position) as TimeslotUiModel.AddressSlotGroup
                val context = holder.getContext()
                val binding = holder.binding
                val onClick = holder.onSlotClick
                val onTryPremiumClick = holder.onTryPremiumClick
                val hourSlot = item.hourSlot
                // True only when the group has an hour slot and that slot is not disabled. A null
                // hour slot therefore disables the row, its hour-slot view and both price texts
                // below.
                val isSlotEnabled = hourSlot != null && !hourSlot.slot.isDisabled
                binding.badges.root.isVisible = false
                val badgesBinding = if (item.state == TimeSlotsEvent.SLOT_RESERVATION) binding.badges else null
                val group = item.group
                if (badgesBinding != null) {
                    badgesBinding.root.show()
                    androidx.compose.animation.core.s_2.g(badgesBinding, group.timeSlots)
                }
                binding.root.isEnabled = isSlotEnabled
                binding.groupLabel.text = group.label
                val hourSlotBinding = binding.hourSlot
                // The hour-slot view shows only when an hour slot exists and its itemId differs
                // from PLACEHOLDER_SLOT_ID (-5). A group whose hour slot carries that id keeps the
                // row but hides this part.
                hourSlotBinding.root.isVisible = hourSlot != null && hourSlot.itemId != PLACEHOLDER_SLOT_ID
                val hourSlotRoot = hourSlotBinding.root
                hourSlotRoot.isEnabled = isSlotEnabled
                // A null drawable clears any eco icon left from an earlier bind, so non-eco groups
                // show none.
                val ecoIcon = if (group.isEco) {
                    ContextCompat.getDrawable(context, R.drawable.eco_hour_slot_icon_selector)
                } else {
                    null
                }
                hourSlotBinding.ecoIcon.setImageDrawable(ecoIcon)
                if (hourSlot != null) {
                    val slot = hourSlot.slot
                    hourSlotBinding.timeWindow.text = slot.timeWindow
                    // A placeholder is detected by the slot's id, separately from the itemId check
                    // that controls visibility above. It only suppresses the regular price text
                    // below.
                    val isPlaceholder = slot.id == PLACEHOLDER_SLOT_ID
                    val (amount, currency) = slot.price
                    hourSlotBinding.slotButton.setOnDisabledClickListener { onClick(slot) }
                    val formattedPrice = formatPrice(slot.price.amount, slot.price.currency)
                    hourSlotBinding.premiumPriceButton.apply {
                        // Disabled slots get null text, so a price never shows on a disabled
                        // premium slot.
                        text = formattedPrice.takeIf { isSlotEnabled }
                        isVisible = slot.isPremium && isPriceShown(item.state)
                        setOnClickListener { onTryPremiumClick() }
                        setOnDisabledClickListener { onClick(slot) }
                        // Clickable only when the user has no premium, has not used the trial and
                        // can try premium. For example, hasPremium false, isPremiumTrialUsed false
                        // and canTryPremium true make it clickable, and any one change makes it
                        // not.
                        isClickable = !item.hasPremium && !item.isPremiumTrialUsed && item.canTryPremium
                    }
                    hourSlotBinding.priceButton.apply {
                        // Exactly one of the two price buttons can show: the premium one for
                        // premium slots and this one otherwise, both only when isPriceShown allows
                        // it for the item's state.
                        isVisible = !slot.isPremium && isPriceShown(item.state)
                        setOnDisabledClickListener { onClick(slot) }
                        // The text is null for the placeholder slot or a disabled slot, for
                        // example a disabled slot priced 49.0 shows no amount.
                        text = formatPrice(amount, currency).takeIf { !isPlaceholder && isSlotEnabled }
                        isDuplicateParentStateEnabled = true
                        strokeColor = ContextCompat.getColorStateList(
                            context,
                            if (amount <= 0.0) {
                                R.color.slot_price_free_fill_color_normal_selector
                            } else {
                                R.color.slot_price_fill_color_normal_selector
                            }
                        )
                        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
                        iconTint = ContextCompat.getColorStateList(context, R.color.slot_price_icon_tint_normal)
                        // The disabled icon appears only on disabled slots. Otherwise the value is
                        // null, which removes an icon left from an earlier bind.
                        icon = ContextCompat.getDrawable(context, R.drawable.ic_disabled).takeIf { !isSlotEnabled }
                        setTextColor(priceTextColors(context))
                    }
                    hourSlotRoot.setOnClickListener { onClick(hourSlot.slot) }
                }
                // False when there is no hour slot, no reservation, or a reservation that is not
                // selected.
                val isSelected = hourSlot?.slot?.timeSlotReservation?.selected == true
                binding.setSlotChecked(isSelected)
                val timeSlotsList = binding.timeSlotsList
                val quarterSlots = item.quarterSlots
                // The list is hidden when empty, but the empty list is still submitted so the
                // nested adapter drops rows left from a previous group.
                timeSlotsList.isVisible = quarterSlots.isNotEmpty()
                holder.quarterSlotsAdapter.submitList(quarterSlots)
                log(group.hourSlot?.start.toString())
                val manager = timeSlotsList.layoutManager as LinearLayoutManager
            }

            is CardSlotViewHolder -> {
                val item = getItem(position) as TimeslotUiModel.PickupPointSlot
                val binding = holder.binding
                val slot = item.slot
                // A null start sets the text to null, clearing the date of a previously bound
                // slot; the same holds for end below.
                binding.date.text = slot.start?.let { start ->
                    SlotDateFormatter.formatDayWithSuffix(
                        start,
                        SlotDateFormatter.formatSlotTime(start),
                        holder.getContext()
                    )
                }
                (binding.till as TextView).text = slot.end?.let { end ->
                    holder.getContext()
                        .getString(R.string.time_slot_pickup_point_till, SlotDateFormatter.formatSlotTime(end))
                }
                (binding.card as CheckableMaterialCardView).apply {
                    // A null reservation leaves the card unchecked; only selected == true checks
                    // it.
                    isChecked = slot.timeSlotReservation?.selected == true
                    isEnabled = !slot.isDisabled
                    setOnClickListener { holder.onSlotClick(item.slot) }
                }
            }

            is NextDayViewHolder -> {
                val item = getItem(position) as TimeslotUiModel.Footer
                val binding = holder.binding
                // Each footer part follows its own flag, so any mix of the three can be shown,
                // including none.
                binding.nextDay.isVisible = item.showNextDay
                binding.eco.ecoInfo.isVisible = item.showEcoInfo
                binding.advantages.deliveryTimeAdvantages.isVisible = item.showAdvantages
                binding.nextDay.setOnClickListener { holder.onNextDayClick() }
            }

            is TimeSlotsViewHolder -> {
                val item = getItem(position) as TimeslotUiModel.Restrictions
                val binding = holder.binding
                val message = item.message
                binding.message.apply {
                    // The message is parsed as HTML in compact mode. A null message gives null
                    // text, and both null and empty messages hide the view.
                    text = message?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT) }
                    isVisible = !message.isNullOrEmpty()
                }
                binding.container.setBackgroundResource(
                    when (androidx.compose.animation.core.g_2.c(item.type)) {
                        0 -> R.drawable.order_info_box_background
                        1 -> R.drawable.slots_unavailable_box_background
                        else -> throw NoWhenBranchMatchedException()
                    }
                )
                // Submitting on every bind replaces the nested restricted-product rows of a
                // recycled holder.
                holder.restrictedProductsAdapter.submitList(item.products)
            }
        }
    }

    /**
     * Joins several listener interfaces into one. Its default methods forward their events to the
     * five abstract methods declared here, so an implementer mainly supplies those names.
     */
    interface TimeSlotsListener :
        PremiumBannerHolder.OnPremiumListener,
        LinearSlotHolder.OnActionListener,
        SlotListHolder.OnSlotListener,
        TimeSlotHolder.OnTimeSlotListener,
        OnCardSlotListener,
        SlotListener,
        TimeslotSelectionListener {

        /*
         * The listener's events under the names this adapter's callbacks and the order review's
         * forwarder (SlotGroupCallbacks) give them; the holders of the nested slot lists
         * (TimeslotListItemAdapter) report them under their own interfaces' names, which lead here.
         */
        fun onNextDayClick()

        /**
         * Has no default here, so every implementer must provide it.
         */
        fun onExpressClick()

        fun onSlotClick(slot: TimeSlot)

        fun onGroupClick(product: RestrictedProduct)

        fun onGroupAction(product: RestrictedProduct)

        /** The footer's next-day button. */
        override fun onAction() = onNextDayClick()

        /**
         * Covers onSlotSelected from SlotListener below, so implementers of this interface get it
         * for free.
         */
        override fun onSlotSelected(timeSlot: TimeSlot) = onSlotClick(timeSlot)

        /**
         * Retry events are ignored by default.
         */
        override fun onRetry() = Unit

        /**
         * Covers SlotListener's onTryPremiumClick by forwarding to onPremiumClick.
         */
        override fun onTryPremiumClick() = onPremiumClick()

        /** A restricted product's row. */
        override fun onSlotSelected(restrictedProduct: RestrictedProduct) = onGroupClick(restrictedProduct)

        /** A restricted product's action (its removal). */
        override fun onSlotDeselected(restrictedProduct: RestrictedProduct) = onGroupAction(restrictedProduct)
    }

    /** What an hour group's row (`bindTimeSlotGroup`) reports: its slot, and the premium trial. */
    interface SlotListener {
        /**
         * Receives the time slot of the row that was clicked.
         */
        fun onSlotSelected(timeSlot: TimeSlot)

        /**
         * Takes no arguments; the caller decides from its own state what to offer.
         */
        fun onTryPremiumClick()
    }

    /**
     * Common base required by onViewRecycled and onBindViewHolder. Subclasses override unbind to
     * release per-item state when the row is recycled.
     */
    open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        open fun unbind() = Unit
    }

    /** The base the row holders (holder2) extend. */
    open class TimeSlotViewHolder(view: View) : BaseViewHolder(view)

    /**
     * Shared by the adapter through its companion instance and used by ListAdapter to compute row
     * changes on each submitList.
     */
    class TimeSlotDiffCallback : DiffUtil.ItemCallback<TimeSlots>() {

        override fun areItemsTheSame(oldItem: TimeSlots, newItem: TimeSlots): Boolean {
            // Two items count as the same row when their itemIds match, even if their contents
            // differ.
            return oldItem.itemId == newItem.itemId
        }

        override fun areContentsTheSame(
            oldItem: TimeSlots,
            newItem: TimeSlots,
        ): Boolean {
            // Relies on the model's equals; when it returns false for the same row, that row is
            // rebound.
            return oldItem == newItem
        }
    }

}
