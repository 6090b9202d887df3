package cz.ixlatia.app.ui.timeslots

import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import backend.SignedInDestinations
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sezamo.app.R
import cz.ixlatia.app.repositories.DestinationRepository
import cz.ixlatia.app.vm.address.DestinationSelectionViewModel
import cz.ixlatia.domain.model.slots.TimeSlot
import cz.ixlatia.domain.repository.ConfigRepository
import androidx.navigation.fragment.findNavController
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowListPopupWindow
import testing.hostGraph
import testing.laidOutVisible
import testing.texts
import testing.shownSlots
import testing.slotView
import android.widget.Checkable
import backend.call
import com.google.firebase.remoteconfig.internal.ConfigContainer
import cz.ixlatia.app.user.cart.CartItem
import cz.ixlatia.app.user.cart.CartManagerImpl
import cz.ixlatia.app.user.cart.CartManager
import cz.ixlatia.domain.model.CartSource
import cz.ixlatia.framework.config.ConfigRepositoryImpl
import cz.ixlatia.framework.config.CountryDatabaseSource
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertFalse

/**
 * The slot screen, opened through the root graph with the mode the app passes (`toTimeslots`,
 * `groceryapp://timeslots?mode=4`), its view model from the app's Koin, against the backend
 * stand-in with a customer who has saved an address: the days come as tabs and the chosen day's
 * slots as rows.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class TimeslotsFragmentTest {

    private val signedIn = SignedInDestinations()
    private val stub = signedIn.stub

    @After
    fun stop() = signedIn.stop()

    /**
     * Job 72: the customer picks the address and taps a slot; the sheet tells for how long it stays
     * reserved (the slot's minutes), and confirmed, the slot is reserved for them. The result sheet
     * closes with a tap beside it, and another slot tapped and confirmed takes the reservation over.
     */
    @Test
    fun reservationModeReservesTheTappedSlot() {
        val screen = open(4)
        screen.pickAddress()
        // the second day's tab: a day the stand-in offers whole (today's slots end as the hours pass)
        val day = backend.slotDayLabels(stub)[1]
        val first = screen.awaitSlot()
        screen.binding!!.tabLayout.getTabAt(1)!!.select()
        screen.await { screen.viewModel.state.value.selections.day?.label == day && screen.awaitSlot() != first }
        val slot = screen.awaitSlot()
        screen.tap(slot)
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertEquals("The slot stays reserved for 60 minutes.", sheet.findViewById<android.widget.TextView>(R.id.note)!!.text.toString())
        sheet.findViewById<View>(R.id.confirm)!!.performClick()
        screen.await { screen.viewModel.state.value.selections.timeSlot?.id == slot.id }
        screen.await { screen.rowOrNull(slot)?.isChecked == true }
        screen.await { ShadowDialog.getLatestDialog() !== sheet && ShadowDialog.getLatestDialog().isShowing }
        val result = ShadowDialog.getLatestDialog() as BottomSheetDialog
        result.findViewById<View>(com.google.android.material.R.id.touch_outside)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(result.isShowing)

        val other = screen.binding!!.recyclerView.shownSlots().first { !it.isDisabled && it.id != slot.id }
        screen.tap(other)
        val second = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue(second !== result && second.isShowing)
        second.findViewById<View>(R.id.confirm)!!.performClick()
        screen.await { screen.viewModel.state.value.selections.timeSlot?.id == other.id }
        screen.await { screen.rowOrNull(other)?.isChecked == true && screen.rowOrNull(slot)?.isChecked == false }
    }

    /** Job 74: viewing the slots lists a tab per day; another tab shows that day's slots, and a tap reserves nothing. */
    @Test
    fun viewModeShowsEachDaysSlots() {
        val screen = open(1)
        screen.pickAddress()
        val today = screen.awaitSlot()
        val tabs = screen.binding!!.tabLayout
        val labels = backend.slotDayLabels(stub)
        assertEquals(labels[0], tabs.getTabAt(0)!!.text)
        tabs.getTabAt(1)!!.select()
        screen.await { screen.viewModel.state.value.selections.day?.label == labels[1] && screen.awaitSlot() != today }
        screen.tap(screen.awaitSlot())
        assertNull(screen.viewModel.state.value.selections.timeSlot)
    }

    /** Job 71: at checkout the destination is handed over; a tapped slot becomes the selected one. */
    @Test
    fun selectModeSelectsTheTappedSlotOfTheHandedDestination() {
        val screen = open(3)
        val handed = runBlocking { GlobalContext.get().get<DestinationRepository>().getDestinationsCoroutines() }.peek()!!.first()
        ViewModelProvider(screen.requireActivity())[DestinationSelectionViewModel::class.java].selectDestination(handed)
        val slot = screen.awaitSlot()
        assertTrue(screen.binding!!.destination.visibility != View.VISIBLE)
        screen.tap(slot)
        screen.await { screen.viewModel.state.value.selections.timeSlot?.id == slot.id }
    }

    /** Job 71: at checkout, with premium on and promoted, the premium banner's button opens premium. */
    @Test
    fun selectModesPremiumBannerOpensPremium() {
        // The app starts (its Koin builds the API config's client) once the stand-in's address is set.
        ApplicationProvider.getApplicationContext<Application>()
        GlobalContext.get().get<ConfigRepository>().loadApiConfig()
        val screen = open(3, plain = listOf(R.id.premiumWrapper))
        val handed = runBlocking { GlobalContext.get().get<DestinationRepository>().getDestinationsCoroutines() }.peek()!!.first()
        ViewModelProvider(screen.requireActivity())[DestinationSelectionViewModel::class.java].selectDestination(handed)
        screen.await { screen.binding!!.premiumBanner.isShown }
        screen.binding!!.premiumBanner.findViewById<View>(R.id.buttonPrimaryFullWidth)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.premiumWrapper, screen.findNavController().currentDestination?.id)
    }

    /**
     * Job 71: at checkout, with removing enabled (Remote Config), the cart's restricted product is
     * listed with the day's slots; removing it takes it out of the server's cart and the slots show
     * without the restriction.
     */
    @Test
    fun selectModeRemovesARestrictedProduct() {
        signedIn.load()
        GlobalContext.get().get<CountryDatabaseSource>().store.config.defaultsCache.put(
            ConfigContainer(JSONObject().put(ConfigRepositoryImpl.REMOVING_PRODUCTS_ENABLED, "true"), ConfigContainer.DEFAULT_FETCH_TIME, JSONArray(), JSONObject())
        )
        // the defaults are written on Remote Config's own thread: the screen reads them once written
        val config = GlobalContext.get().get<ConfigRepository>()
        val written = System.currentTimeMillis() + 30_000
        while (config.timeSlotConfig!!.blockingFirst()?.removingProductsEnabled != true && System.currentTimeMillis() < written) Thread.sleep(20)
        // the goat cheese put into the app's own cart
        (GlobalContext.get().get<CartManager>() as CartManagerImpl)
            .addToCart(CartItem.CartItemNormal(1008L, 0L, 1, 0, null, 0, null), CartSource.Cart).blockingFirst()
        val screen = open(3)
        val handed = runBlocking { GlobalContext.get().get<DestinationRepository>().getDestinationsCoroutines() }.peek()!!.first()
        ViewModelProvider(screen.requireActivity())[DestinationSelectionViewModel::class.java].selectDestination(handed)
        val remove = { screen.binding!!.restrictions.findViewById<View>(R.id.removeRestrictedProduct) }
        screen.await { remove()?.isShown == true }
        assertTrue(laidOutVisible(screen.binding!!.restrictions).texts().contains("Goat cheese"))
        remove()!!.performClick()
        screen.await { screen.binding!!.restrictions.childCount == 0 }
        assertFalse(call(stub, signedIn.token, "GET", "cart").path("items").any { it.path("productId").asLong() == 1008L })
        screen.awaitSlot()
    }

    private fun open(mode: Int, plain: List<Int> = emptyList()): TimeslotsFragment {
        post("api/v1/address/autocomplete/confirm", """{"street":"Calea Victoriei","houseNumber":"5","city":"Bucharest"}""")
            .path("id").asLong().let { post("api/destinations/v1/address/set", """{"id":$it,"storeId":1,"additionalAddressDetails":[]}""") }
        signedIn.load()
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        val host = hostGraph(R.id.timeslots, bundleOf("mode" to mode), plain)
        return host.childFragmentManager.primaryNavigationFragment as TimeslotsFragment
    }

    /** Opens the destination row's popup and taps the saved address, its first row. */
    private fun TimeslotsFragment.pickAddress() {
        await { binding!!.destination.visibility == View.VISIBLE }
        binding!!.destination.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val popup = ShadowListPopupWindow.getLatestListPopupWindow() as OptionsPopupWindow
        assertTrue(popup.isShowing)
        val list = popup.listView!!
        list.adapter.getView(0, null, list).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(popup.isShowing)
    }

    /** The first open slot of the chosen day, once its row is drawn. */
    private fun TimeslotsFragment.awaitSlot(): TimeSlot {
        await { binding!!.recyclerView.shownSlots().any { !it.isDisabled } }
        return binding!!.recyclerView.shownSlots().first { !it.isDisabled }
    }

    private fun TimeslotsFragment.tap(slot: TimeSlot) {
        await { rowOrNull(slot) != null }
        rowOf(slot).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun TimeslotsFragment.rowOf(slot: TimeSlot): View = rowOrNull(slot) as View

    /** The slot's row (checkable), or null while the chosen day's rows are not drawn yet. */
    private fun TimeslotsFragment.rowOrNull(slot: TimeSlot): Checkable? {
        laidOutVisible(requireView())
        return binding!!.recyclerView.slotView(slot) as Checkable?
    }

    private fun TimeslotsFragment.await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            laidOutVisible(requireView())
            Thread.sleep(20)
        }
        assertTrue(viewModel.state.value.toString(), condition())
    }

    private fun post(path: String, json: String) =
        OkHttpClient().newCall(
            Request.Builder().url(stub.url() + path).header("X-Api-Authorization", "token ${signedIn.token}")
                .post(json.toRequestBody("application/json".toMediaType())).build()
        ).execute().use { AppObjectMapper.createMapper().readTree(it.body!!.string()) }
}
