package cz.ixlatia.app.ui.voucher

import android.view.View
import android.widget.TextView
import backend.BackendStub
import backend.call
import com.sezamo.app.R
import cz.ixlatia.app.ui.components.confirmation.ConfirmationBoxView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.heldToken
import testing.hostGraph
import testing.signedIn
import testing.tap
import testing.typeInto
import testing.waitFor

/**
 * Applying a voucher (job 84): the apply screen, opened through the app's content graph with the
 * app's own Koin (signed in at the stand-in) on a phone-sized window, redeems the code typed into
 * its field with a tap on insert through the voucher repository (`use-voucher` at the backend
 * stand-in) and goes on to the success screen with the service's message; the customer's credit
 * history holds the voucher.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w1080dp-h1920dp")
class ApplyVoucherFragmentTest {

    private val stub = BackendStub.start(0)

    @After
    fun stop() {
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    @Test
    fun aVoucherCodeIsRedeemedAndTheSuccessScreenShowsTheMessage() {
        signedIn(stub, "voucher@example.com", 84)
        val host = hostGraph(R.id.applyVoucher, graphId = R.navigation.content_navigation_nav_graph)
        val screen = host.childFragmentManager.primaryNavigationFragment!!.requireView()

        typeInto(screen.findViewById<View>(R.id.voucherCodeInput)!!, "WELCOME10")
        tap(screen.findViewById<View>(R.id.insert)!!)
        val title = waitFor {
            (host.childFragmentManager.primaryNavigationFragment as? ApplyVoucherSuccessFragment)?.view
                ?.findViewById<ConfirmationBoxView>(R.id.confirmationBox)?.findViewById<TextView>(R.id.title)?.text?.toString()
        }
        assertEquals("Credits added", title)
        // read with the token the app holds (the redemption renews it)
        assertEquals("Voucher WELCOME10", call(stub, heldToken(), "GET", "credit/history")["creditHistoryItems"][0]["reason"].asText())
    }
}
