/*
 * A single observer class behaves according to its type code and owner. Type 0 renders an expanded
 * delivery-time section from a time-slot resource. It toggles a progress overlay inside the
 * holder's view and installs the adapter for address or pickup-point data. It then fills the days,
 * express slot, threshold and preselected slots. Finally it pushes the selected slot into the
 * holder's selectedSlotLiveData and resolves its day position on the main thread. Any other type
 * fills a destination section's empty-state text and delivery-point placeholders from
 * DestinationData.
 */
package cz.ixlatia.app.ui.order

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.Observer

import com.google.android.material.card.MaterialCardView
import com.sezamo.app.R

import cz.ixlatia.app.ui.timeslots.PickupPointAdapter
import cz.ixlatia.app.ui.timeslots.TimeSlotsAdapter
import cz.ixlatia.common.CollectionUtils
import cz.ixlatia.common.ImageSize
import cz.ixlatia.common.loadImageWithPlaceholder
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.checkout.ThresholdViewData

import delivery.AddressDeliveryTimeData

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

import app.order.options.DestinationData
import app.order.options.OrderOptionsState
import app.order.options.PickupPointDeliveryTimeData

import progress.ProgressOverlay

import java.util.Collections

class OrderReviewObserver(val owner: ExpandedSectionBase, val type: Int) : Observer<Any> by when (type) {
    0 -> Observer<Any> { o ->
        val holder = owner as DeliveryTimeHolder.ExpandedDeliveryTimeHolder
        val resource = o as Resource<*>
        val isProcessing = resource is Resource.Processing
        val binding = holder.binding
        // While processing, the title is hidden and the overlay sits inside the holder's own view
        // group rather than over the fragment.
        if (isProcessing) {
            binding.title.visibility = View.GONE
            ProgressOverlay.showInContainer(holder.context, holder.view as ViewGroup)
        } else {
            ProgressOverlay.hideInContainer(holder.view as ViewGroup)
            val isSuccess = resource is Resource.Success
            val selectedSlotLiveData = holder.selectedSlotLiveData
            if (isSuccess) {
                binding.title.visibility = View.VISIBLE
                // The state is stored on the holder before the branches, so the preselected-slot
                // lookup and the removing-products fallback read the new state.
                val data = resource.data as OrderOptionsState?
                holder.currentSlotState = data
                val recycler = binding.list
                val card = binding.card
                val adapterDays = holder.announcementAdapter
                if (data is AddressDeliveryTimeData) {
                    (card.root as MaterialCardView).visibility = View.VISIBLE
                    adapterDays.submitList(data.announcements)
                    val announcements = data.announcements
                    if (announcements.isEmpty()) {
                        binding.announcements.visibility = View.GONE
                    } else {
                        binding.announcements.visibility = View.VISIBLE
                        adapterDays.submitList(announcements)
                    }
                    // The adapter is replaced only when the list has none or its adapter's class
                    // is not TimeSlotsAdapter or a supertype of it. The holder's cached adapter is
                    // reused before a new one is built.
                    if (recycler.adapter == null || !(recycler.adapter?.javaClass?.isAssignableFrom(TimeSlotsAdapter::class.java)!!)) {
                        val slotsAdapter = holder.timeSlotsAdapter ?: TimeSlotsAdapter(selectedSlotLiveData,
                                data.isPremiumClubEnabled, data.isPremiumPromotingEnabled, data.isUserPremium, data.isUserStar, TimeSlotClickListener(holder),
                                androidx.compose.ui.graphics.colorspace.q_2(holder))
                        holder.timeSlotsAdapter = slotsAdapter
                        recycler.adapter = slotsAdapter
                    }
                    holder.showDays(data.days, data.removingProductsEnabled)
                    holder.showExpressSlot(data.expressSlot)
                    // The threshold bar appears only when the time-slot data carries a shopping
                    // threshold, and it is fed the current order amount together with that
                    // threshold.
                    val shoppingThreshold = data.timeSlotData?.shoppingThreshold
                    val thresholdView = binding.threshold
                    if (shoppingThreshold != null) {
                        thresholdView.setData(ThresholdViewData(data.orderValue.amount, shoppingThreshold))
                        thresholdView.visibility = View.VISIBLE
                    } else {
                        thresholdView.visibility = View.GONE
                    }

                    binding.others.visibility = View.VISIBLE
                    // This reads back through currentSlotState, which was just set to data, so the
                    // cast matches this branch; a missing timeSlotData gives an empty list.
                    val preselectedSlots = (holder.currentSlotState as AddressDeliveryTimeData).timeSlotData?.preselectedSlots.orEmpty()
                    if (preselectedSlots.isEmpty()) {
                        binding.preselectedSlots.visibility = View.GONE
                    } else {
                        binding.preselectedSlots.visibility = View.VISIBLE
                    }
                    // The list is submitted even when empty, so the adapter drops rows left over
                    // from an earlier state.
                    holder.preselectedAdapter.submitList(preselectedSlots)
                } else if (data is PickupPointDeliveryTimeData) {
                    (card.root as MaterialCardView).visibility = View.GONE
                    if (recycler.adapter == null || !(recycler.adapter?.javaClass?.isAssignableFrom(PickupPointAdapter::class.java)!!)) {
                        val pickupAdapter = holder.slotsAdapter
                                ?: PickupPointAdapter(selectedSlotLiveData, TimeSlotClickListener(holder))
                        holder.slotsAdapter = pickupAdapter
                        recycler.adapter = pickupAdapter
                    }
                    adapterDays.submitList(data.announcements)
                    holder.showDays(data.slotDays, data.removingProductsEnabled)
                    holder.showExpressSlot(data.expressSlot)
                } else {
                    // Other state types clear the days and the express slot; the removing flag
                    // falls back to false when there is no current state.
                    holder.showDays(Collections.emptyList(), holder.currentSlotState?.isRemovingProductsEnabled() ?: false)
                    holder.showExpressSlot(null)
                    binding.express.visibility = View.GONE
                    binding.tooltip.containerView.visibility = View.GONE
                }
            } else {
                // A failed resource shows a short error toast and clears the section like the
                // unknown-state case, while currentSlotState keeps its previous value.
                Toast.makeText(holder.context, R.string.error_unexpected, Toast.LENGTH_SHORT).show()
                holder.showDays(Collections.emptyList(), holder.currentSlotState?.isRemovingProductsEnabled() ?: false)
                holder.showExpressSlot(null)
                binding.express.visibility = View.GONE
                binding.tooltip.containerView.visibility = View.GONE
            }

            if (isSuccess) {
                (resource.data as OrderOptionsState?)?.let {
                    val optional = Optional.create(it.selectedTimeSlot)
                    // An absent selected slot writes null, clearing any selection the slot
                    // adapters share through this LiveData.
                    selectedSlotLiveData.value = (if (optional.isEmpty()) null else optional.get())
                    holder.showSelectedSlot(if (optional.isEmpty()) null else optional.get())
                    val slotOptional = if (optional.isEmpty()) Optional.empty() else Optional.create(optional.get())
                    // Processes the selected slot on the main thread before it is consumed
                    val slotSingle = Single.just(slotOptional)
                                            .map { selected -> selectedDayPosition(holder, selected.get()) }
                                            .subscribeOn(AndroidSchedulers.mainThread())
                                            .observeOn(AndroidSchedulers.mainThread())
                    // When slotLoadingJob is null, the safe call skips evaluating its argument, so
                    // no subscription is made. Otherwise results go to FieldErrorConsumer and
                    // failures to ErrorConsumer, both with code 1.
                    holder.slotLoadingJob?.add(slotSingle.subscribe({ FieldErrorConsumer(holder, 1).accept(it) }, { ErrorConsumer(holder, 1).accept(it) }))
                }
            }
        }
    }
    else -> Observer<Any> { o ->
        val holder = owner as DestinationSection.ExpandedSection
        // Only placeholders drive this branch; a null placeholders object leaves the previous text
        // and views untouched.
        val destinationData = o as DestinationData
        val placeholders = destinationData.placeholders
        if (placeholders != null) {
            val messages = placeholders.physical
            val isEmpty = CollectionUtils.isNullOrEmpty(messages)
            val texts = ArrayList<Any?>(if (isEmpty) 0 else messages.size)
            if (!isEmpty) {
                for (message in messages) {
                    texts.add(message.text)
                }
            }
            // Messages are separated by a blank line; for example, messages A and B become A, two
            // newlines, then B. Null or empty messages give an empty join.
            val s = TextUtils.join("\n\n", texts)
            val binding = holder.expandedBinding
            binding.courierNoData.text = s
            val container = binding.pickupNoData
            // Old point views are removed first, so repeated emissions do not stack duplicates.
            container.removeAllViews()
            for (item in placeholders.deliveryPoints) {
                val view = LayoutInflater.from(holder.context).inflate(R.layout.component_order_delivery_destination_point_no_data, container, false)
                val imageView = view.findViewById<ImageView>(R.id.image)
                view.findViewById<TextView>(R.id.text)!!.text = item.text
                // Both placeholder arguments use the same drawable, and the image loads at icon
                // size.
                loadImageWithPlaceholder(imageView!!, item.image, R.drawable.img_image_placeholder, R.drawable.img_image_placeholder, ImageSize.ICON, null, false, null)
                container.addView(view)
            }
        }
    }
}
