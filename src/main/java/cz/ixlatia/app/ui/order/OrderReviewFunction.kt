/*
 * A single function class has two behaviours, chosen by the type code. Type 0 fills an expanded
 * delivery-time holder from an Upsell and returns null. Any other type turns the order sections
 * into a Flowable of time-slot resources for an OrderReviewViewModel. The owner is cast to the
 * holder or view model that matches the type, so a mismatched pair fails with a ClassCastException
 * on the first call.
 */
package cz.ixlatia.app.ui.order

import android.view.View

import checkout.OrderSections

import cz.ixlatia.api.ErrorMapFunction
import cz.ixlatia.api.ResourceMapFunction
import cz.ixlatia.api.ResponseMapFunction
import cz.ixlatia.api.SwitchMapFunction
import cz.ixlatia.api.TimeSlotsResponseParser
import cz.ixlatia.app.models.Accuracy
import cz.ixlatia.app.repositories.ApiResponseToResource
import cz.ixlatia.app.repositories.LocalizedThrowableMapper
import cz.ixlatia.app.repositories.TimeSlotsFlowMapper
import cz.ixlatia.app.repositories.TimeSlotsResourceMapper
import cz.ixlatia.app.vm.order.OrderReviewViewModel
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.upsell.Upsell

import io.reactivex.Flowable

class OrderReviewFunction(val owner: Any, val type: Int) : Function1<Any, Any?> by when (type) {
    0 -> ({ o: Any ->
        val holder = owner as DeliveryTimeHolder.ExpandedDeliveryTimeHolder
        val upsell = o as Upsell
        val itemCount = upsell.itemCount
        val binding = holder.binding
        // With no items, the upsell block is hidden and the adapter keeps whatever list it had
        // before.
        if (itemCount > 0) {
            binding.title.text = upsell.title
            val upsellItems = androidx.compose.animation.core.h_2.H0(upsell)
            holder.upsellAdapter.s(upsellItems)
            binding.upsell.visibility = View.VISIBLE
        } else {
            binding.upsell.visibility = View.GONE
        }
        null
    })
    else -> ({ o: Any ->
        val model = owner as OrderReviewViewModel
        val sections = o as OrderSections
        val destinationSection = sections.destinationSection
        val result: Flowable<*>
        if (destinationSection != null) {
            val destination = destinationSection.destination
            // A destination section without a destination still requests slots, using -1 as the
            // id.
            val id = if (destination != null) destination.id else -1L
            val accuracy = Accuracy.FINE
            val repository = model.addressRepository
            // Accuracy is fixed to FINE here, so the coarse flag sent to getTimeSlots is always
            // false.
            val isCourse = accuracy == Accuracy.COURSE
            val api = repository.api
            val response = api.service.getTimeSlots("v3", "", id, isCourse)
                    .map(TimeSlotsResponseParser(api)::invoke)
                    .subscribeOn(api.scheduler)
                    .toFlowable()
            val resources = io.reactivex.internal.operators.flowable.w_2(response, ResponseMapFunction(9, ApiResponseToResource.INSTANCE))
            val timeSlots = io.reactivex.internal.operators.flowable.w_2(resources, ResourceMapFunction(8, TimeSlotsResourceMapper.INSTANCE))
            val withErrors = io.reactivex.internal.operators.flowable.c0_2(timeSlots, ErrorMapFunction(6, LocalizedThrowableMapper.INSTANCE))
            result = withErrors.s(SwitchMapFunction(7, TimeSlotsFlowMapper(repository)))
        } else {
            // Without a destination section, the stream emits a single error resource instead of
            // calling the API.
            result = Flowable.just(Resource.error(null, ""))
        }
        result
    })
}
