/*
 * Runs the address list screen in a Robolectric host graph against a backend stub. Before the
 * screen is hosted, each test creates addresses through HTTP calls to the stub and sets them as
 * destinations. It then polls the main looper and lays out the view until the expected rows
 * appear. Each test gets a new SignedInDestinations, whose stub and token both the tests and the
 * post helper use. stop() ends it after the test. Navigation targets listed as plain are reached
 * without their real screens.
 */
package cz.ixlatia.app.ui.address

import backend.SignedInDestinations
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import com.fasterxml.jackson.databind.JsonNode
import com.sezamo.app.R
import json.AppObjectMapper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.hostGraph
import testing.laidOutVisible
import testing.texts
import testing.waitFor
import androidx.core.os.bundleOf
import cz.ixlatia.app.models.Address
import cz.ixlatia.app.models.Store
import cz.ixlatia.domain.model.store.StoreType
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import android.widget.TextView
import org.robolectric.annotation.Config
import testing.shownViews
import testing.tap
import testing.waitUntil

/**
 * Managing the saved addresses (job 66): the address list, opened as the root graph's destination
 * with its view model from the app's Koin definitions, against the backend stand-in. It lists the
 * destinations the customer has saved there, and "add address" starts the address setup.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AddressListFragmentTest {

    /**
     * JUnit makes a new test instance for each test method, so every test starts with its own
     * fixture, stub and token.
     */
    private val signedIn = SignedInDestinations()
    private val stub = signedIn.stub
    private val token = signedIn.token

    /**
     * Runs after every test, including failed ones, so a stub from one test is not left serving
     * the next.
     */
    @After
    fun stop() = signedIn.stop()

    @Test
    fun savedAddressesComeFromTheBackendAndAddStartsTheAddressSetup() {
        // The confirm call's JSON answer carries the new address id. The set call then makes that
        // id a destination with store 1 and no extra details.
        val id = post("api/v1/address/autocomplete/confirm", """{"street":"Calea Victoriei","houseNumber":"5","city":"Bucharest"}""").path("id").asLong()
        post("api/destinations/v1/address/set", """{"id":$id,"storeId":1,"additionalAddressDetails":[]}""")
        // Called only after both posts, so the data the fixture loads already includes the new
        // destination.
        signedIn.load()
        // screenMapper is shared static state. Mapping every screen to Unknown is set before any
        // fragment is hosted, so analytics never has to resolve a real screen.
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        // Only the way to the address setup is checked: a plain fragment stands at its start.
        val host = hostGraph(R.id.addressList, plain = listOf(R.id.addressTypeFragment))
        // After a click, this controller's current destination shows where the screen navigated.
        val navController = host.navController

        // The primary navigation fragment is the one at the graph's start destination. The cast
        // fails at once if something other than the address list opened.
        val screen = host.childFragmentManager.primaryNavigationFragment as AddressListFragment
        val list = screen.requireView().findViewById<ViewGroup>(R.id.recycler)!!
        // Polls for up to ten seconds. Each round runs pending main-looper work and forces an
        // exact 1080×1920 layout, because RecyclerView only creates its rows during layout. It
        // then reads the list's texts.
        val deadline = System.currentTimeMillis() + 10_000
        var texts = emptyList<String>()
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            screen.requireView().run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1920) }
            texts = texts(list)
            // The loop stops on the street-and-number prefix. The assertion below needs the full
            // line with the city, and its message prints the last texts read.
            if (texts.any { it.startsWith("Calea Victoriei 5") }) break
            Thread.sleep(20)
        }
        assertTrue(texts.toString(), texts.contains("Calea Victoriei 5, Bucharest"))

        // The add button is found inside the recycler's own subtree. The !! fails the test if the
        // list shows no such view.
        list.findViewById<View>(R.id.button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The address type destination is one of the plain ones, so reaching it proves the
        // navigation without running the real setup screen.
        assertEquals(R.id.addressTypeFragment, navController.currentDestination!!.id)
    }

    /**
     * Job 66: an address added through the setup started from the list is listed there when the
     * setup returns to it (the app's own Koin, signed in at the stand-in).
     */
    @Test
    @LazyApplication(LazyLoad.ON)
    fun anAddressAddedThroughTheSetupIsListedOnReturn() {
        // Signs in at this test's stub and returns the customer credential that backend.call takes
        // below.
        val customer = testing.signedIn(stub, "cid@example.com", 66)
        // The address search, where the setup finds the address, is not what is checked here.
        val host = hostGraph(R.id.addressList, plain = listOf(R.id.addressTypeFragment))
        val navController = host.navController
        val list = host.childFragmentManager.primaryNavigationFragment as AddressListFragment
        // waitFor retries until the block yields a non-null view, laying the screen out on each
        // try. The add button is then clicked once it exists.
        waitFor { laidOutVisible(list.requireView()); list.requireView().findViewById<View>(R.id.button) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The address is confirmed at the stub only after the setup has opened. Then the test
        // jumps straight to the success screen with the bundle keys "addressLine" and "address",
        // which skips the address search.
        val id = backend.call(stub, customer, "POST", "address/autocomplete/confirm", """{"street":"Calea Victoriei","houseNumber":"5","city":"Bucharest"}""").path("id").asLong()
        navController.navigate(R.id.toAddressSuccess, bundleOf("addressLine" to "Calea Victoriei 5", "address" to Address(id = id, city = "Bucharest",
            street = "Calea Victoriei", houseNumber = "5", display = "Calea Victoriei 5, Bucharest", stores = listOf(Store(1, 1, StoreType.IXLATIA)))))
        shadowOf(Looper.getMainLooper()).idle()
        (host.childFragmentManager.primaryNavigationFragment as SetupAddressSuccessFragment).requireView().findViewById<View>(R.id.confirm)!!.performClick()

        // The cast with as? yields null while another fragment is primary, so waitFor keeps trying
        // until the list is back on top.
        val back = waitFor { host.childFragmentManager.primaryNavigationFragment as? AddressListFragment }
        // The block returns the texts only once they contain the new line, and null before that,
        // so waitFor retries until the re-shown list has fetched it.
        val shown = waitFor {
            back.view?.let { laidOutVisible(it) }
            back.view?.findViewById<ViewGroup>(R.id.recycler)?.let { texts(it) }?.takeIf { "Calea Victoriei 5, Bucharest" in it }
        }
        assertTrue(shown.toString(), shown.contains("Calea Victoriei 5, Bucharest"))
    }

    /**
     * Job 66: on a phone-sized screen, a saved address other than the chosen one shows its delete
     * button; a tap on it deletes the address at the stand-in and from the list.
     */
    @Test
    @Config(qualifiers = "w1080dp-h1920dp")
    fun anAddressIsDeletedWithItsDeleteButton() {
        // Two addresses are confirmed and set, Lipscani first, so both are saved before the screen
        // loads.
        val lipscani = post("api/v1/address/autocomplete/confirm", """{"street":"Strada Lipscani","houseNumber":"3","city":"Bucharest"}""").path("id").asLong()
        post("api/destinations/v1/address/set", """{"id":$lipscani,"storeId":1,"additionalAddressDetails":[]}""")
        val victoriei = post("api/v1/address/autocomplete/confirm", """{"street":"Calea Victoriei","houseNumber":"5","city":"Bucharest"}""").path("id").asLong()
        post("api/destinations/v1/address/set", """{"id":$victoriei,"storeId":1,"additionalAddressDetails":[]}""")
        signedIn.load()
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        // No plain destinations are given here: the test only stays on the list.
        val screen = hostGraph(R.id.addressList).childFragmentManager.primaryNavigationFragment as AddressListFragment
        // Finds a shown first_line view whose text equals the line and returns its parent as the
        // row, or null when no such row is visible. Every matching view is cast to TextView.
        val row = { line: String -> shownViews(screen.requireView()).firstOrNull { it.id == R.id.first_line && (it as TextView).text == line }?.parent as View? }
        waitUntil { row("Strada Lipscani 3, Bucharest") != null && row("Calea Victoriei 5, Bucharest") != null }

        // The delete button is looked up inside the Lipscani row only, so the other address's
        // button is never touched.
        tap(row("Strada Lipscani 3, Bucharest")!!.findViewById(R.id.delete)!!)

        // Reads the saved destination ids back from the stub with this test's token. The wait
        // below checks the backend and the screen together.
        val saved = { backend.call(stub, token, "GET", "dest").path("destinations").map { it.path("id").asLong() } }
        waitUntil { saved().size == 1 && row("Strada Lipscani 3, Bucharest") == null }
        // With one of two deleted, exactly the Victoriei id must remain.
        assertEquals(listOf(victoriei), saved())
        assertEquals(null, row("Strada Lipscani 3, Bucharest"))
    }

    /**
     * Appends the path directly to stub.url() and sends the token in the X-Api-Authorization
     * header. The call runs synchronously on the test thread. use closes the response after its
     * body has been parsed with the app's object mapper. The !! fails if the answer has no body.
     */
    private fun post(path: String, json: String): JsonNode =
        OkHttpClient().newCall(
            Request.Builder().url(stub.url() + path).header("X-Api-Authorization", "token $token")
                .post(json.toRequestBody("application/json".toMediaType())).build()
        ).execute().use { AppObjectMapper.createMapper().readTree(it.body!!.string()) }
}
