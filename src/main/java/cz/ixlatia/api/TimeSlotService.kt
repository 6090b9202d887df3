/*
 * Suspend wrappers over TimeSlotsApi, each passing API version "v1" and handing the Retrofit
 * response to toResult, which maps status and error body to a NetworkResult. The service keeps no
 * state, so calls may come in any order.
 */
package cz.ixlatia.api

import cz.ixlatia.api.dto.request.order.SlotChangeRequestDto
import cz.ixlatia.api.dto.request.timeslots.TimeSlotReservationRequestDto
import cz.ixlatia.api.dto.response.timeslots.SlotTypeDto

/**
 * The time-slot service over TimeSlotsApi ("v1"): each call's Response becomes a NetworkResult.
 */
class TimeSlotService(val api: TimeSlotsApi) : ApiRepositoryBase() {

    /**
     * Creates a reservation from the given request; a success carries the response body.
     */
    suspend fun createTimeslotReservation(request: TimeSlotReservationRequestDto) =
        toResult(api.createTimeSlotReservation("v1", request))

    suspend fun deleteTimeslotReservation() = toResult(api.deleteTimeSlotReservation("v1"))

    /**
     * The api takes price before addressId, the reverse of this method's parameter order.
     */
    suspend fun getAddressTimeSlots(addressId: Long?, price: String?, accurate: Boolean) =
        toResult(api.getAddressSlots("v1", price, addressId, accurate))

    suspend fun getAlternativeAddressTimeSlots(orderId: Long) = toResult(api.getAlternativeAddressSlots("v1", orderId))

    suspend fun getDeliveryPointTimeSlots(deliveryPointId: Long) = toResult(api.getDeliveryPointSlots("v1", deliveryPointId))

    /** Sets the given slot as the order's final slot. */
    suspend fun setOrderSlot(slotId: Long, orderId: Long, type: SlotTypeDto) =
        toResult(api.updateOrderSlot("v1", orderId, SlotChangeRequestDto(slotId, type)))
}
