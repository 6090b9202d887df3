package cz.ixlatia.app.vm.timeslots

import android.os.Looper
import backend.SignedInDestinations
import backend.call
import app.mapper.mapDestination
import cz.ixlatia.app.repositories.DestinationRepository
import destination.vo.toDestinationVo
import json.AppObjectMapper
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * Reserving a delivery slot in advance and cancelling it (job 72), through the slot screen's view
 * model as the app's Koin builds it (mode SLOT_RESERVATION), against the backend stand-in: the
 * customer's saved address is listed, its days load once it is chosen, a reserved slot comes back
 * selected, and cancelling clears it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class TimeslotsViewModelTest {

    private val signedIn = SignedInDestinations()
    private val stub = signedIn.stub

    @After
    fun stop() = signedIn.stop()

    /** Saves an address for the customer and builds the view model in [mode] from the app's Koin. */
    private fun open(mode: TimeSlotsEvent): TimeslotsViewModel {
        post("api/v1/address/autocomplete/confirm", """{"street":"Calea Victoriei","houseNumber":"5","city":"Bucharest"}""")
            .path("id").asLong().let { post("api/destinations/v1/address/set", """{"id":$it,"storeId":1,"additionalAddressDetails":[]}""") }
        signedIn.load()
        return GlobalContext.get().get<TimeslotsViewModel> { parametersOf(mode) }
    }

    @Test
    fun slotIsReservedAndCancelled() {
        val viewModel = open(TimeSlotsEvent.SLOT_RESERVATION)
        awaitState(viewModel) { it.destinations.isNotEmpty() }
        val address = viewModel.state.value.destinations.first()
        viewModel.selectDestination(address)
        val days = awaitState(viewModel) { it.days.isNotEmpty() }.days
        assertEquals(backend.slotDayLabels(stub)[0], days.first().label)
        val slot = days.first { it.allSlots().isNotEmpty() }.allSlots().first()
        assertNull(viewModel.state.value.selections.timeSlot)

        viewModel.reserveTimeSlot(slot)
        val reserved = awaitState(viewModel) { it.selections.timeSlot != null && !it.isLoading }
        assertEquals(slot.id, reserved.selections.timeSlot!!.id)
        assertEquals(SlotAction.Event.ReserveSuccess(false), reserved.action!!.what)

        viewModel.deleteReservation()
        val cancelled = awaitState(viewModel) { it.action?.what == SlotAction.Event.Retry && !it.isLoading }
        assertNull(cancelled.selections.timeSlot)
        assertTrue(viewModel.state.value.days.isNotEmpty())
    }

    /** Job 74: viewing the slots lists the days of the chosen address; a reservation is not preselected. */
    @Test
    fun viewShowsTheDaysWithoutSelectingTheReservation() {
        val viewModel = open(TimeSlotsEvent.VIEW)
        val address = awaitState(viewModel) { it.destinations.isNotEmpty() }.destinations.first()
        viewModel.selectDestination(address)
        val slot = awaitState(viewModel) { it.days.isNotEmpty() }.days.first { it.allSlots().isNotEmpty() }.allSlots().first()
        post("services/frontend-service/v1/timeslot-reservation", """{"slotId":${slot.id},"slotType":"ON_TIME"}""")

        // The screen opened again, so that no load of the first one (it also follows the cart's
        // destination) lands after the reservation.
        val again = GlobalContext.get().get<TimeslotsViewModel> { parametersOf(TimeSlotsEvent.VIEW) }
        again.selectDestination(address)
        val state = awaitState(again) { s -> !s.isLoading && s.days.any { d -> d.allSlots().any { it.timeSlotReservation?.selected == true } } }
        assertTrue(state.destinationsVisible)
        assertNull(state.selections.timeSlot)
    }

    /**
     * Job 74: leaving the slots with another saved address chosen than the cart's: the cart is
     * checked against it and delivers there from now on, and the screen closes.
     */
    @Test
    fun leavingWithAnotherAddressMovesTheCartThere() {
        val other = post("api/v1/address/autocomplete/confirm", """{"street":"Strada Lipscani","houseNumber":"10","city":"Bucharest"}""")
            .path("id").asLong().also { post("api/destinations/v1/address/set", """{"id":$it,"storeId":1,"additionalAddressDetails":[]}""") }
        val viewModel = open(TimeSlotsEvent.VIEW)
        assertTrue(call(stub, signedIn.token, "GET", "cart").path("destination").path("id").asLong() != other)
        val address = awaitState(viewModel) { s -> s.destinations.any { it.id == other } }.destinations.first { it.id == other }

        viewModel.launchSelectDestination(address)
        awaitState(viewModel) { it.action?.what == SlotAction.Event.Dismiss }
        assertEquals(other, call(stub, signedIn.token, "GET", "cart").path("destination").path("id").asLong())
    }

    /** Job 71: at checkout no address list is loaded; the slots are those of the destination the checkout hands over. */
    @Test
    fun slotSelectLoadsTheHandedDestination() {
        val viewModel = open(TimeSlotsEvent.SLOT_SELECT)
        val handed = runBlocking { GlobalContext.get().get<DestinationRepository>().getDestinationsCoroutines() }
            .peek()!!.first().mapDestination().toDestinationVo(false)
        viewModel.selectDestination(handed)
        val state = awaitState(viewModel) { it.days.isNotEmpty() }
        assertTrue(state.destinations.isEmpty())
        assertTrue(!state.destinationsVisible)
        assertEquals(backend.slotDayLabels(stub)[1], state.days[1].label)
    }

    private fun awaitState(viewModel: TimeslotsViewModel, condition: (TimeSlotsUiState) -> Boolean): TimeSlotsUiState {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition(viewModel.state.value) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return viewModel.state.value.also { assertTrue(it.toString(), condition(it)) }
    }

    private fun post(path: String, json: String) =
        OkHttpClient().newCall(
            Request.Builder().url(stub.url() + path).header("X-Api-Authorization", "token ${signedIn.token}")
                .post(json.toRequestBody("application/json".toMediaType())).build()
        ).execute().use { AppObjectMapper.createMapper().readTree(it.body!!.string()) }
}
