package cz.ixlatia.api

import cz.ixlatia.api.dto.FrontendDataResponse
import cz.ixlatia.api.dto.request.order.SlotChangeRequestDto
import cz.ixlatia.api.dto.request.timeslots.TimeSlotReservationRequestDto
import cz.ixlatia.api.dto.response.FirstDelivery
import cz.ixlatia.api.dto.response.order.SetOrderSlotDto
import cz.ixlatia.api.dto.response.timeslots.AddressSlotsDataDto
import cz.ixlatia.api.dto.response.timeslots.AlternativeAddressTimeSlotsDataDto
import cz.ixlatia.api.dto.response.timeslots.DeliveryPointsSlotsDataDto
import cz.ixlatia.api.dto.response.timeslots.TimeSlotsResponseDto
import cz.ixlatia.api.dto.response.timeslots.UserTimeSlotReservationDto
import mx.CallResult
import retrofit2.Response

/**
 * Most endpoints come in two forms: a suspend one returning retrofit2.Response, and one wrapping a
 * CallResult, the input the response mappers consume.
 */
interface TimeSlotsApi {

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path. Paths
     * starting with "/" replace that path instead.
     */
    @ox.f_2("api/{apiVersion}/timeslots/delivery-point")
    suspend fun getDeliveryPointSlots(
        @ox.s_2("apiVersion") apiVersion: String,
        @ox.t_2("deliveryPointId") pointId: Long
    ): Response<TimeSlotsResponseDto<DeliveryPointsSlotsDataDto>>

    @ox.p_2("/api/{apiVersion}/timeslots/address/{orderId}")
    suspend fun updateOrderSlot(
        @ox.s_2("apiVersion") apiVersion: String,
        @ox.s_2("orderId") orderId: Long,
        @ox.a_2 request: SlotChangeRequestDto
    ): Response<SetOrderSlotDto>

    /**
     * Same relative path as getDeliveryPointSlots, so both resolve to the same URL.
     */
    @ox.f_2("api/{apiVersion}/timeslots/delivery-point")
    fun getDeliveryPointSlotsSingle(
        @ox.s_2("apiVersion") apiVersion: String,
        @ox.t_2("deliveryPointId") pointId: Long
    ): io.reactivex.Single<CallResult<TimeSlotsResponseDto<DeliveryPointsSlotsDataDto>>>

    /**
     * The reservation endpoints live under /services/frontend-service, not /api.
     */
    @ox.b_2("/services/frontend-service/{apiVersion}/timeslot-reservation")
    fun deleteTimeSlotReservationSingle(
        @ox.s_2("apiVersion") apiVersion: String
    ): io.reactivex.Single<CallResult<FrontendDataResponse<UserTimeSlotReservationDto>>>

    /**
     * When addressId is null, Retrofit leaves that query parameter out. The price is sent as the
     * given string, unformatted.
     */
    @ox.f_2("/api/{apiVersion}/timeslots/address")
    suspend fun getAddressSlots(
        @ox.s_2("apiVersion") apiVersion: String,
        @ox.t_2("price") priceAmount: String,
        @ox.t_2("addressId") addressId: Long?,
        @ox.t_2("reasonableDeliveryTime") accurate: Boolean
    ): Response<TimeSlotsResponseDto<AddressSlotsDataDto>>

    @ox.b_2("/services/frontend-service/{apiVersion}/timeslot-reservation")
    suspend fun deleteTimeSlotReservation(
        @ox.s_2("apiVersion") apiVersion: String
    ): Response<FrontendDataResponse<UserTimeSlotReservationDto>>

    @ox.f_2("/api/{apiVersion}/timeslots/address")
    fun getAddressSlotsSingle(
        @ox.s_2("apiVersion") apiVersion: String,
        @ox.t_2("price") priceAmount: String,
        @ox.t_2("addressId") addressId: Long?,
        @ox.t_2("reasonableDeliveryTime") accurate: Boolean
    ): io.reactivex.Single<CallResult<TimeSlotsResponseDto<AddressSlotsDataDto>>>

    @ox.f_2("/api/{apiVersion}/timeslots/first-delivery")
    fun getFirstDelivery(
        @ox.s_2("apiVersion") apiVersion: String,
        @ox.t_2("reasonableDeliveryTime") accurate: Boolean
    ): io.reactivex.Single<CallResult<FirstDelivery>>

    @ox.o_2("/services/frontend-service/{apiVersion}/timeslot-reservation")
    suspend fun createTimeSlotReservation(
        @ox.s_2("apiVersion") apiVersion: String,
        @ox.a_2 req: TimeSlotReservationRequestDto
    ): Response<FrontendDataResponse<UserTimeSlotReservationDto>>

    /**
     * orderId fills the path segment, so it must be an existing order's id.
     */
    @ox.f_2("/api/{apiVersion}/timeslots/address/{orderId}/alternative")
    suspend fun getAlternativeAddressSlots(
        @ox.s_2("apiVersion") apiVersion: String,
        @ox.s_2("orderId") orderId: Long
    ): Response<TimeSlotsResponseDto<AlternativeAddressTimeSlotsDataDto>>
}
