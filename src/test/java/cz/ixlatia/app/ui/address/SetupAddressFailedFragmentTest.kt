package cz.ixlatia.app.ui.address

import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import backend.SignedInDestinations
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import backend.call
import com.sezamo.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.hostGraph

/**
 * Job 65, an address that is not served: the failure screen of the root graph's address setup, as
 * the address check opens it (ToAddressFailure, no e-mail given), with its view model from the
 * app's Koin against the backend stand-in. The typed e-mail is sent as a delivery demand for that
 * address; the thank-you dialog names it, and closing it leaves the address setup.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SetupAddressFailedFragmentTest {

    private val signedIn = SignedInDestinations()
    private val stub = signedIn.stub
    private val token = signedIn.token

    @After
    fun stop() = signedIn.stop()

    @Test
    fun theEmailIsSentAsADemandForTheAddress() {
        signedIn.load()
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        // An address in a city the stand-in does not serve.
        val addressId = call(stub, token, "POST", "address/autocomplete/confirm",
            """{"street":"Strada Memorandumului","houseNumber":"5","city":"Cluj-Napoca"}""").path("id").asLong()
        val host = hostGraph(R.id.addressList, plain = listOf(R.id.addressList, R.id.addressTypeFragment))
        val navController = host.navController
        navController.navigate(R.id.toAddressType)
        navController.navigate(ToAddressFailure(addressId, true))
        shadowOf(Looper.getMainLooper()).idle()

        val view = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.goToDeliveryPoints)!!.visibility)
        view.findViewById<TextView>(R.id.emailInput)!!.text = "bob@example.com"
        view.findViewById<View>(R.id.send)!!.performClick()

        val dialog = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        assertEquals("We will let you know at bob@example.com when we deliver to your address.",
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Closing the dialog pops back to the address setup graph: the screen that opened the setup
        // shows again.
        waitFor { navController.currentDestination!!.id.takeIf { it == R.id.addressList } }
    }

    private fun <T : Any> waitFor(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}
