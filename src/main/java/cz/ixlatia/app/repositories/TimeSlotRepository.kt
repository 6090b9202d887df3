/*
 * Wraps the time slot service to reserve and release a slot, load slots for an address, an author
 * or a delivery point, and set the slot for an order. Each suspend method follows one path: call
 * the API, convert the result with networkResultToResponse, map a success payload into app models
 * and rebuild an error with the same source, message and type. A null payload becomes an empty
 * model or empty Optional instead of an error. The country code captured at construction is shared
 * state used to shift order slot times, and observeAnnouncements bridges the announcement store's
 * Flow into an RxJava Flowable.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.api.TimeSlotService
import cz.ixlatia.api.dto.request.timeslots.TimeSlotReservationRequestDto
import cz.ixlatia.app.announcement.AnnouncementStore
import cz.ixlatia.app.data.TimeSlotMapper
import cz.ixlatia.app.data.toAnnouncements
import cz.ixlatia.app.models.Accuracy
import cz.ixlatia.app.models.AddressTimeSlotsData
import cz.ixlatia.app.models.PickupPointTimeSlotsData
import cz.ixlatia.app.models.order.OrderTimeSlot
import cz.ixlatia.app.user.UserRepository2
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.common.toOptional
import cz.ixlatia.domain.model.announcement.Announcement
import cz.ixlatia.domain.model.slots.SlotType
import cz.ixlatia.domain.model.slots.TimeSlot
import cz.ixlatia.domain.model.slots.UserTimeSlotReservation
import cz.ixlatia.framework.networkResultToResponse
import executors.AppExecutors
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asObservable
import app.mapping.convertToCountryTimeZone
import app.mapping.toSlotDay
import app.mapping.toSlotType
import app.mapping.toSlotTypeDto
import app.mapping.toUserTimeSlotReservation

class TimeSlotRepository(
    val api: TimeSlotService,
    private val announcementRepository: AnnouncementStore,
    userPreferences: UserRepository2,
) {
    /**
     * Captured once when the repository is built and may be null; setOrderSlotCoroutine fails when
     * it is null.
     */
    private val countryCode = userPreferences.countryCode

    /**
     * The request carries only the slot id and its type mapped to the DTO form. A success whose
     * body has no data yields an empty Optional, not an Error.
     */
    suspend fun createTimeSlotReservationCoroutine(slot: TimeSlot): Response<Optional<UserTimeSlotReservation>> =
        when (val response = api.createTimeslotReservation(
            TimeSlotReservationRequestDto(
                slotId = slot.id,
                slotType = slot.type.toSlotTypeDto()
            )
        ).networkResultToResponse()) {
            is Response.Success -> Response.Success(
                response.data.data?.toUserTimeSlotReservation().toOptional(),
                response.source
            )
            is Response.Error -> Response.Error(response.source, response.message, response.type)
        }

    /**
     * Takes no arguments; the server decides which reservation to remove, and the mapped
     * reservation it returns, if any, is wrapped the same way as on create.
     */
    suspend fun deleteTimeSlotReservationCoroutine(): Response<Optional<UserTimeSlotReservation>> =
        when (val response = api.deleteTimeslotReservation().networkResultToResponse()) {
            is Response.Success -> Response.Success(
                response.data.data?.toUserTimeSlotReservation().toOptional(),
                response.source
            )
            is Response.Error -> Response.Error(response.source, response.message, response.type)
        }

    /**
     * A null addressId is passed straight to the API.
     */
    suspend fun loadAddressTimeSlotsCoroutines(
        addressId: Long?,
        accuracy: Accuracy
    ): Response<AddressTimeSlotsData> =
        when (val response = api.getAddressTimeSlots(addressId, null, accuracy == Accuracy.COURSE).networkResultToResponse()) {
            is Response.Success -> Response.Success(
                response.data.data?.let { TimeSlotMapper.toAddressTimeSlots(it) } ?: AddressTimeSlotsData(),
                response.source
            )
            is Response.Error -> Response.Error(response.source, response.message, response.type)
        }

    /**
     * Unlike the other loaders this maps inline: missing availabilityDays gives an empty day list,
     * and announcements come from toAnnouncements on the delivery announcements.
     */
    suspend fun loadAlternativeAddressTimeSlotsCoroutines(authorId: Long): Response<AddressTimeSlotsData> =
        when (val response = api.getAlternativeAddressTimeSlots(authorId).networkResultToResponse()) {
            is Response.Success -> Response.Success(
                response.data.data?.let { data ->
                    AddressTimeSlotsData(
                        days = data.availabilityDays?.map { it.toSlotDay() } ?: emptyList(),
                        announcements = toAnnouncements(data.deliveryAnnouncements)
                    )
                } ?: AddressTimeSlotsData(),
                response.source
            )
            is Response.Error -> Response.Error(response.source, response.message, response.type)
        }

    /**
     * A success with no data gives a default PickupPointTimeSlotsData rather than an error.
     */
    suspend fun loadPickupPointTimeSlotsCoroutines(deliveryPointId: Long): Response<PickupPointTimeSlotsData> =
        when (val response = api.getDeliveryPointTimeSlots(deliveryPointId).networkResultToResponse()) {
            is Response.Success -> Response.Success(
                response.data.data?.let { TimeSlotMapper.toPickupPointTimeSlots(it) } ?: PickupPointTimeSlotsData(),
                response.source
            )
            is Response.Error -> Response.Error(response.source, response.message, response.type)
        }

    /**
     * Here a success from the API can still become an Error when the returned slot cannot be
     * turned into an OrderTimeSlot.
     */
    suspend fun setOrderSlotCoroutine(
        addressId: Long,
        orderId: Long,
        type: SlotType
    ): Response<OrderTimeSlot> =
        when (val response = api.setOrderSlot(addressId, orderId, type.toSlotTypeDto()).networkResultToResponse()) {
            is Response.Success -> {
                val slot = response.data.slot
                // Copied to a local so the null check below smart-casts it for the time zone
                // conversion.
                val country = countryCode

                // Both a missing slot and a missing country code give the same THROWABLE error, so
                // callers cannot tell them apart.
                if (slot == null || country == null) {
                    Response.Error(source = ErrorSource.THROWABLE, message = "Server does not sent final slot")
                } else {
                    // A slot without an id cannot be used as the final order slot
                    val orderTimeSlot = slot.takeIf { it.id != null }?.let {
                        // Start and end are optional; a null one stays null, otherwise it is moved
                        // into the country's time zone.
                        OrderTimeSlot(
                            id = it.id!!,
                            type = it.type.toSlotType(),
                            start = it.start?.convertToCountryTimeZone(country),
                            end = it.end?.convertToCountryTimeZone(country)
                        )
                    }

                    if (orderTimeSlot != null) {
                        Response.Success(orderTimeSlot, response.source)
                    } else {
                        // Reached only when the slot came back with a null id.
                        Response.Error(source = ErrorSource.THROWABLE, message = "Server does not sent final slot")
                    }
                }
            }
            is Response.Error -> Response.Error(response.source, response.message, response.type)
        }

    /**
     * The cast to Flow of List of Any is unchecked and fails only when elements are used, not
     * here. Work runs on the background executor, equal consecutive lists are dropped, and each
     * list is passed through an AnnouncementFilter built from deliveryAnnouncements. The empty
     * list from startWith gives subscribers an immediate first value, and LATEST keeps only the
     * newest item when downstream is slow.
     */
    @Suppress("UNCHECKED_CAST")
    fun observeAnnouncements(
        deliveryAnnouncements: List<Announcement>
    ): Flowable<List<Announcement?>> =
        (announcementRepository.observeAnnouncements() as Flow<List<Any>>).asObservable()
            .subscribeOn(Schedulers.from(AppExecutors.background))
            .distinctUntilChanged()
            .map { closedIds -> AnnouncementFilter(deliveryAnnouncements)(closedIds) }
            .startWith(emptyList<Announcement?>())
            .toFlowable(BackpressureStrategy.LATEST)
}
