package cz.ixlatia.app.ui.complaint.pick

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.call
import backend.placeOrder
import com.sezamo.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.heldToken
import testing.hostGraph
import testing.signedIn
import testing.waitFor
import java.time.Duration

/**
 * Job 79: a complaint about a delivered order, opened through the app's graph as `toComplaint`
 * opens it, with the app's own Koin, signed in at the backend stand-in: the order's
 * items show, the customer-care row's phone opens the dialer, the pieces picked set the refund, and
 * confirming sends them as a claim and goes on with it (the next screen, `complaintSuccess`, is a
 * plain fragment here).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class ComplaintFragmentTest {

    companion object {
        @ClassRule @JvmField
        val backend = BackendRule()
    }

    /** Lets the main looper run until [done] holds (or ten seconds pass). */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline && !done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @Test
    fun picksPiecesAndSendsTheClaim() {
        val token = signedIn(backend.stub, "ann@example.com", 79)
        val orderId = placeOrder(backend.stub, token).path("orderId").asLong()
        backend.stub.advanceClock(4 * 86_400_000L)
        val host = hostGraph(R.id.orderComplaintNavGraph, bundleOf("orderId" to orderId), plain = listOf(R.id.complaintSuccess))
        val screen = host.childFragmentManager.primaryNavigationFragment!!.requireView()

        await { screen.findViewById<TextView>(R.id.regularProductComplaintName)?.text?.toString() == "Bananas" }
        assertEquals("Bananas", screen.findViewById<TextView>(R.id.regularProductComplaintName)!!.text.toString())
        val submit = screen.findViewById<View>(R.id.submitButton)!!
        assertFalse(submit.isEnabled)

        // the customer-care row's phone opens the dialer with the number the config gives
        val list = screen.findViewById<RecyclerView>(R.id.complaintRecycler)!!
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        await { screen.findViewById<View>(R.id.phoneComplaintCallCenter) != null }
        screen.findViewById<View>(R.id.phoneComplaintCallCenter)!!.performClick()
        val dial = shadowOf(host.requireActivity()).nextStartedActivity!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+40000000000", dial.data.toString())
        list.scrollToPosition(0)
        await { screen.findViewById<View>(R.id.regularProductComplaintButtonInitComplaint) != null }

        screen.findViewById<View>(R.id.regularProductComplaintButtonInitComplaint)!!.performClick()
        screen.findViewById<View>(R.id.regularProductComplaintButtonPlus)!!.performClick()
        await { submit.isEnabled }
        assertEquals("2", screen.findViewById<TextView>(R.id.regularProductComplaintCounter)!!.text.toString())
        assertTrue(submit.isEnabled)

        submit.performClick()
        await { host.navController.currentDestination?.id == R.id.complaintSuccess }
        assertEquals(R.id.complaintSuccess, host.navController.currentDestination?.id)
        val result = host.navController.currentBackStackEntry!!.arguments!!.getParcelable<ComplaintSubmitResult>("submitResult")!!
        assertEquals("Food bank", result.charityName)
        // read with the token the app holds (a submitted complaint renews it, and the renewal may
        // still be on its way: the stand-in then refuses the old one, so read again)
        val claim = waitFor { runCatching { call(backend.stub, heldToken(), "GET", "online-warranty/claim/${result.warrantyClaimId}") }.getOrNull()?.takeIf { it.path("items").size() > 0 } }
        assertEquals(2, claim.path("items").path(0).path("claimedPieces").asInt())
    }
}
