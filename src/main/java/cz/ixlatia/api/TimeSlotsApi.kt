/*
 * Declares the Retrofit endpoints for delivery time slots, first delivery and time-slot
 * reservations. Three endpoints appear twice: once as a suspend method returning Response for
 * coroutine callers, and once returning an RxJava Single of Result. Result holds either the
 * response or the thrown error, so failures reach the stream as values, which is the form the
 * response mappers accept. Every method fills the apiVersion path segment from its caller.
 */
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
import retrofit2.adapter.rxjava2.Result as CallResult
import retrofit2.Response

interface TimeSlotsApi {

    /**
     * With no leading slash, Retrofit resolves this path relative to the base URL's path, whereas
     * the slash-prefixed paths here resolve from the host root.
     */
    @retrofit2.http.GET("api/{apiVersion}/timeslots/delivery-point")
    suspend fun getDeliveryPointSlots(
        @retrofit2.http.Path("apiVersion") apiVersion: String,
        @retrofit2.http.Query("deliveryPointId") pointId: Long
    ): Response<TimeSlotsResponseDto<DeliveryPointsSlotsDataDto>>

    /**
     * The converter registered on the Retrofit instance serializes the request body; orderId names
     * the order whose slot is changed.
     */
    @retrofit2.http.PUT("/api/{apiVersion}/timeslots/address/{orderId}")
    suspend fun updateOrderSlot(
        @retrofit2.http.Path("apiVersion") apiVersion: String,
        @retrofit2.http.Path("orderId") orderId: Long,
        @retrofit2.http.Body request: SlotChangeRequestDto
    ): Response<SetOrderSlotDto>

    /**
     * The same GET as getDeliveryPointSlots, delivered through a Single of Result instead of a
     * suspend call.
     */
    @retrofit2.http.GET("api/{apiVersion}/timeslots/delivery-point")
    fun getDeliveryPointSlotsSingle(
        @retrofit2.http.Path("apiVersion") apiVersion: String,
        @retrofit2.http.Query("deliveryPointId") pointId: Long
    ): io.reactivex.Single<CallResult<TimeSlotsResponseDto<DeliveryPointsSlotsDataDto>>>

    /**
     * The reservation endpoints sit under frontend-service instead of api, and wrap their payload
     * in FrontendDataResponse.
     */
    @retrofit2.http.DELETE("/services/frontend-service/{apiVersion}/timeslot-reservation")
    fun deleteTimeSlotReservationSingle(
        @retrofit2.http.Path("apiVersion") apiVersion: String
    ): io.reactivex.Single<CallResult<FrontendDataResponse<UserTimeSlotReservationDto>>>

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null price or addressId
     * drops it from the URL; accurate is always sent as reasonableDeliveryTime.
     */
    @retrofit2.http.GET("/api/{apiVersion}/timeslots/address")
    suspend fun getAddressSlots(
        @retrofit2.http.Path("apiVersion") apiVersion: String,
        @retrofit2.http.Query("price") priceAmount: String?,
        @retrofit2.http.Query("addressId") addressId: Long?,
        @retrofit2.http.Query("reasonableDeliveryTime") accurate: Boolean
    ): Response<TimeSlotsResponseDto<AddressSlotsDataDto>>

    @retrofit2.http.DELETE("/services/frontend-service/{apiVersion}/timeslot-reservation")
    suspend fun deleteTimeSlotReservation(
        @retrofit2.http.Path("apiVersion") apiVersion: String
    ): Response<FrontendDataResponse<UserTimeSlotReservationDto>>

    @retrofit2.http.GET("/api/{apiVersion}/timeslots/address")
    fun getAddressSlotsSingle(
        @retrofit2.http.Path("apiVersion") apiVersion: String,
        @retrofit2.http.Query("price") priceAmount: String?,
        @retrofit2.http.Query("addressId") addressId: Long?,
        @retrofit2.http.Query("reasonableDeliveryTime") accurate: Boolean
    ): io.reactivex.Single<CallResult<TimeSlotsResponseDto<AddressSlotsDataDto>>>

    /**
     * First delivery has only a Single variant.
     */
    @retrofit2.http.GET("/api/{apiVersion}/timeslots/first-delivery")
    fun getFirstDelivery(
        @retrofit2.http.Path("apiVersion") apiVersion: String,
        @retrofit2.http.Query("reasonableDeliveryTime") accurate: Boolean
    ): io.reactivex.Single<CallResult<FirstDelivery>>

    /**
     * Creates a reservation from the request body; a DELETE on the same path removes it and sends
     * neither a body nor an id.
     */
    @retrofit2.http.POST("/services/frontend-service/{apiVersion}/timeslot-reservation")
    suspend fun createTimeSlotReservation(
        @retrofit2.http.Path("apiVersion") apiVersion: String,
        @retrofit2.http.Body req: TimeSlotReservationRequestDto
    ): Response<FrontendDataResponse<UserTimeSlotReservationDto>>

    @retrofit2.http.GET("/api/{apiVersion}/timeslots/address/{orderId}/alternative")
    suspend fun getAlternativeAddressSlots(
        @retrofit2.http.Path("apiVersion") apiVersion: String,
        @retrofit2.http.Path("orderId") orderId: Long
    ): Response<TimeSlotsResponseDto<AlternativeAddressTimeSlotsDataDto>>
}
