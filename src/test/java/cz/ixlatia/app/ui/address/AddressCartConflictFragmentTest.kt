/*
 * Drives the address cart conflict screen against a signed-in backend. Each test confirms an
 * address, gets an AddressCartConflict from the app's DestinationRepository and hosts the root
 * graph at the conflict destination with it. In the first test, a sold-out product in the cart
 * must be listed, and save must reach the address type destination and set the cart's destination
 * to the new address. In the second, save must fail: the screen stays, a snackbar shows and the
 * cart keeps no destination. Both call load() and replace the analytics screen mapper before
 * reading Koin and hosting the screen.
 */
package cz.ixlatia.app.ui.address

import testing.heldToken
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import backend.SignedInDestinations
import android.os.Looper
import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import backend.call
import com.sezamo.app.R
import cz.ixlatia.app.models.AddressCartConflict
import cz.ixlatia.app.repositories.DestinationRepository
import cz.ixlatia.domain.model.destination.Type
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.hostGraph
import testing.texts

/**
 * Resolving the cart's conflicts when the address changes (job 70): the backend stand-in finds the
 * cart's sold-out product against the new address, the conflict screen (root graph destination, its
 * view models from the app's Koin definitions) lists it, and "save" sets the address at the
 * backend and goes on to the address setup.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AddressCartConflictFragmentTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own signed-in backend and
     * token.
     */
    private val signedIn = SignedInDestinations()
    private val stub = signedIn.stub
    private val token = signedIn.token

    /**
     * Ends the signed-in backend after each test.
     */
    @After
    fun stop() = signedIn.stop()

    @Test
    fun conflictsAreListedAndSavingSetsTheAddress() {
        // path never returns null. A missing id reads as 0 through asLong.
        val id = call(stub, token, "POST", "address/autocomplete/confirm", """{"street":"Calea Victoriei","houseNumber":"5","city":"Bucharest"}""").path("id").asLong()
        // Green apples are sold out: two in the cart conflict with any address.
        call(stub, token, "PATCH", "cart", """{"items":[{"productId":1003,"amount":2,"actionType":"add"}]}""")
        signedIn.load()
        // Maps every screen to Unknown before the fragment is shown.
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        // blockingGet waits on the calling thread for the check's single result.
        val check = KoinJavaComponent.get<DestinationRepository>(DestinationRepository::class.java)
            .checkCartCompatible(1, id, Type.COURIER, emptyList()).blockingGet()
        // The cast fails unless the check returned a conflict. The sold-out product in the cart
        // makes sure it does.
        val conflict = check.data as AddressCartConflict

        // The address type destination is listed as plain, so reaching it is all that is checked.
        val host = hostGraph(
            R.id.addressCartConflict,
            bundleOf("conflict" to conflict, "addressInputs" to null),
            plain = listOf(R.id.addressTypeFragment)
        )
        val screen = host.childFragmentManager.primaryNavigationFragment as AddressCartConflictFragment
        val shown = texts(screen.requireView())
        assertTrue(shown.toString(), shown.contains("Green apples"))
        assertTrue(shown.toString(), shown.contains("Sold out"))

        screen.requireView().findViewById<android.view.View>(R.id.save)!!.performClick()
        // Polls for up to 10 s and leaves the loop as soon as the destination changes. On timeout,
        // the assertion below fails.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline && host.navController.currentDestination!!.id != R.id.addressTypeFragment) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(R.id.addressTypeFragment, host.navController.currentDestination!!.id)
        // The cart is read with heldToken() to check where the save put it.
        assertEquals(id, call(stub, heldToken(), "GET", "cart").path("destination").path("id").asLong())
    }

    @Test
    fun aRefusedAddressKeepsTheConflictScreenAndTheCartsDestination() {
        val id = call(stub, token, "POST", "address/autocomplete/confirm", """{"street":"Strada Memorandumului","houseNumber":"3","city":"Cluj-Napoca"}""").path("id").asLong()
        signedIn.load()
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        val conflict = KoinJavaComponent.get<DestinationRepository>(DestinationRepository::class.java)
            .checkCartCompatible(1, id, Type.COURIER, emptyList()).blockingGet().data as AddressCartConflict
        val host = hostGraph(
            R.id.addressCartConflict,
            bundleOf("conflict" to conflict, "addressInputs" to null),
            plain = listOf(R.id.addressTypeFragment)
        )
        val screen = host.childFragmentManager.primaryNavigationFragment as AddressCartConflictFragment

        // The backend does not deliver there: the save fails, the screen stays and tells why.
        screen.requireView().findViewById<android.view.View>(R.id.save)!!.performClick()
        // There is no early exit: success here means no navigation, so the full 3 s are always
        // run.
        val deadline = System.currentTimeMillis() + 3_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(R.id.addressCartConflict, host.navController.currentDestination!!.id)
        // The snackbar's text is searched in the whole window, from the decor view.
        val message = screen.requireActivity().window.decorView
            .findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text)
        assertTrue(message != null && message.text.isNotEmpty())
        // Both an absent destination field and a JSON null are accepted as "no destination".
        assertTrue(call(stub, heldToken(), "GET", "cart").path("destination").isMissingNode || call(stub, heldToken(), "GET", "cart").path("destination").isNull)
    }
}
