package cz.ixlatia.api

import backend.BackendStub
import backend.guestApi
import cz.ixlatia.api.dto.request.timeslots.TimeSlotReservationRequestDto
import cz.ixlatia.api.dto.response.timeslots.SlotTypeDto
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Delivery slots and their reservation, through the app's TimeSlotsApi against the backend stand-in:
 * a slot read from the offered days is held for the user until the reservation is cancelled.
 */
class TimeSlotsApiTest {

    private val stub = BackendStub.start(0)

    @After
    fun stop() {
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    @Test
    fun offeredSlotIsReservedAndReleased() = runBlocking {
        val api = guestApi(stub, TimeSlotsApi::class.java)
        val days = api.getAddressSlots("v1", "0", null, false).body()!!.data!!.availabilityDays!!
        val slot = days.first { it.slots!!.hourSlots.isNotEmpty() }.slots!!.hourSlots.values.first().first()

        val reserved = api.createTimeSlotReservation("v1", TimeSlotReservationRequestDto(slot.id, SlotTypeDto.ON_TIME)).body()!!.data
        assertTrue(reserved.active!!)
        assertEquals(slot.id, reserved.userTimeSlotReservationDetail!!.slotId)

        assertFalse(api.deleteTimeSlotReservation("v1").body()!!.data.active!!)
    }
}
