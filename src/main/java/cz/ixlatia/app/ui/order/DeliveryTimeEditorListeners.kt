package cz.ixlatia.app.ui.order

import android.view.View
import androidx.lifecycle.Observer
import app.cart.items.UpsellModel
import cz.ixlatia.app.ui.components.CheckableConstraintLayout
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.upsell.Upsell

/**
 * The slot editor's upsell (the merged observer the editor names com.adyen...base.b_2 kind 1): the
 * checkout upsell's products fill the editor's upsell row under its title; the row is hidden while
 * there is none (still loading, failed or empty).
 */
class UpsellObserver(private val holder: DeliveryTimeHolder.ExpandedDeliveryTimeHolder) : Observer<Any> {
    override fun onChanged(value: Any) {
        val upsell = (value as? Resource<*>)?.data as? Upsell
        val binding = holder.binding
        if (upsell == null || upsell.items.isEmpty()) {
            binding.upsellWrapper.visibility = View.GONE
            binding.upsellTitle.visibility = View.GONE
            binding.upsellRecycler.visibility = View.GONE
            return
        }
        binding.upsellTitle.text = upsell.title
        holder.upsellAdapter.submitList(upsell.items.map { UpsellModel(it.productId, it.priceType, upsell.cartSource, it.impressionId) })
        binding.upsellWrapper.visibility = View.VISIBLE
        binding.upsellTitle.visibility = View.VISIBLE
        binding.upsellRecycler.visibility = View.VISIBLE
    }
}

/**
 * The slot editor's express row (the merged click the editor names com.adyen...component.a_2 kind
 * 3): a checked row clears the express slot, an unchecked one selects it.
 */
class ExpressSlotClickListener(private val holder: DeliveryTimeHolder.ExpandedDeliveryTimeHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        val row = holder.binding.expressSlot.divider as CheckableConstraintLayout
        if (row.isChecked()) holder.listener.onExpressSlotCleared() else holder.listener.onExpressSlotSelected()
    }
}

/**
 * The collapsed slot summary's select button (the merged SwitchClickListener kind 5, written in
 * place): the section's listener is asked to open the slot choice.
 */
class SelectSlotClickListener(private val holder: DeliveryTimeHolder.CollapsedDeliveryTimeHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.listener.onSelectSlotRequested()
    }
}

/**
 * The slot editor's slots (the merged OrderReviewObserver kind 0, written in place under the
 * editor's own names until the merged class compiles): while the slots load the editor's title
 * gives way to a progress overlay; loaded courier slots ([AddressDeliveryTimeData]) show their
 * announcements, day tabs, express slot, free-delivery threshold and preselected slots, a pickup
 * point's ([PickupPointDeliveryTimeData]) their announcements, day tabs and express slot; a
 * courier day's slots are listed by hour group (TimeSlotsAdapter: each hour's slot with its
 * quarter slots nested under it), a pickup point's by [PickupPointAdapter] (one checkable row per
 * slot). A failed load says so and shows no days. The
 * loaded state's slot becomes the editor's selection and its day's tab is selected
 * ([FieldErrorConsumer] kind 1; a failure there falls back to the first tab, [ErrorConsumer]).
 */
class DeliveryTimeSlotsObserver(private val holder: DeliveryTimeHolder.ExpandedDeliveryTimeHolder) : Observer<Any> {
    override fun onChanged(value: Any) {
        val resource = value as Resource<*>
        val binding = holder.binding
        val container = holder.view as android.view.ViewGroup
        if (resource is Resource.Processing) {
            binding.title.visibility = View.GONE
            progress.ProgressOverlay.showInContainer(holder.context, container)
            return
        }
        progress.ProgressOverlay.hideInContainer(container)
        val selectedSlotLiveData = holder.selectedSlotLiveData
        if (resource !is Resource.Success) {
            android.widget.Toast.makeText(holder.context, com.sezamo.app.R.string.error_unexpected, android.widget.Toast.LENGTH_SHORT).show()
            holder.showDays(emptyList(), holder.currentSlotState?.hasCardPayment() ?: false)
            holder.showExpressSlot(null)
            binding.express.visibility = View.GONE
            binding.tooltip.containerView.visibility = View.GONE
            return
        }
        binding.title.visibility = View.VISIBLE
        val data = resource.data as? app.order.options.OrderOptionsState
        holder.currentSlotState = data
        val recycler = binding.list
        when (data) {
            is delivery.AddressDeliveryTimeData -> {
                binding.card.root.visibility = View.VISIBLE
                holder.announcementAdapter.submitList(data.announcements)
                binding.announcements.visibility = if (data.announcements.isEmpty()) View.GONE else View.VISIBLE
                // The adapter's four flags are the state's four, in order (premium club, premium
                // promoting, user premium, user star), as the first commit's merged observer passes them.
                val slotsAdapter = holder.deprecated ?: cz.ixlatia.app.ui.timeslots.TimeSlotsAdapter(
                    selectedSlotLiveData, data.isPremiumClubEnabled, data.isPremiumPromotingEnabled, data.isUserPremium,
                    data.isUserStar, TimeSlotClickListener(holder), androidx.compose.ui.graphics.colorspace.q_2(holder)
                )
                holder.deprecated = slotsAdapter
                if (recycler.adapter !== slotsAdapter) recycler.adapter = slotsAdapter
                holder.showDays(data.days, data.removingProductsEnabled)
                holder.showExpressSlot(data.expressSlot)
                // The free-delivery bar compares the order's value with the shop's thresholds.
                val thresholds = data.timeSlotData?.shoppingThreshold
                if (thresholds != null) {
                    binding.threshold.setData(cz.ixlatia.domain.model.checkout.ThresholdViewData(data.orderValue.amount, thresholds))
                    binding.threshold.visibility = View.VISIBLE
                } else {
                    binding.threshold.visibility = View.GONE
                }
                binding.others.visibility = View.VISIBLE
                val preselectedSlots = data.timeSlotData?.preselectedSlots.orEmpty()
                binding.preselectedSlots.visibility = if (preselectedSlots.isEmpty()) View.GONE else View.VISIBLE
                holder.preselectedAdapter.submitList(preselectedSlots)
            }
            is app.order.options.PickupPointDeliveryTimeData -> {
                binding.card.root.visibility = View.GONE
                val pickupAdapter = holder.slotsAdapter ?: cz.ixlatia.app.ui.timeslots.PickupPointAdapter(selectedSlotLiveData, TimeSlotClickListener(holder))
                holder.slotsAdapter = pickupAdapter
                if (recycler.adapter !== pickupAdapter) recycler.adapter = pickupAdapter
                holder.announcementAdapter.submitList(data.announcements)
                holder.showDays(data.slotDays, data.removingProductsEnabled)
                holder.showExpressSlot(data.expressSlot)
            }
            else -> {
                holder.showDays(emptyList(), data?.hasCardPayment() ?: false)
                holder.showExpressSlot(null)
                binding.express.visibility = View.GONE
                binding.tooltip.containerView.visibility = View.GONE
            }
        }
        if (data != null) {
            val slot = data.section
            selectedSlotLiveData.value = slot
            holder.showSelectedSlot(slot)
            holder.slotLoadingJob?.add(
                io.reactivex.Single.just(cz.ixlatia.domain.common.Optional.create(slot))
                    .map { selected -> selectedDayPosition(holder, selected.get()) }
                    .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe({ FieldErrorConsumer(holder, 1).accept(it) }, { ErrorConsumer(holder, 1).accept(it) })
            )
        }
    }

    /** The position of the day tab whose day holds [slot], or -1 (no slot, or no such day). */
    private fun selectedDayPosition(holder: DeliveryTimeHolder.ExpandedDeliveryTimeHolder, slot: app.order.options.SelectedTimeSlot?): Int {
        slot ?: return -1
        val tabs = holder.binding.deliveryDayTabs
        for (position in 0 until tabs.tabCount) {
            val day = (tabs.getTabAt(position)?.tag as DayTabData?)?.slotDay
            if (day != null && day.containsTimeSlot(slot.id)) return position
        }
        return -1
    }
}
