package cz.ixlatia.app.ui.complaint.success

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.call
import backend.placeOrder
import com.sezamo.app.R
import cz.ixlatia.app.models.complaint.ComplaintReason
import cz.ixlatia.app.ui.complaint.pick.ComplaintSubmitResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowListPopupWindow
import testing.hostGraph
import testing.tap
import org.robolectric.annotation.Config
import testing.signedIn
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.heldToken
import java.time.Duration

/**
 * Job 80: a complaint sent from the pick screen goes on to the success screen (the app's own Koin,
 * signed in at the stand-in), which lists the claimed item from the backend stand-in; choosing the item's
 * reason sends it (`PATCH online-warranty/claim/submit/reason`), which settles the claim.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class ComplaintSuccessFragmentTest {

    companion object {
        @ClassRule @JvmField
        val backend = BackendRule()
    }

    /** Lets the main looper run until [done] holds (or ten seconds pass). */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline && !done()) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @Test
    @Config(qualifiers = "w1080dp-h1920dp")
    fun aSubmittedClaimGetsItsReason() {
        val token = signedIn(backend.stub, "bob@example.com", 80)
        val orderId = placeOrder(backend.stub, token).path("orderId").asLong()
        backend.stub.advanceClock(4 * 86_400_000L)
        val host = hostGraph(R.id.orderComplaintNavGraph, bundleOf("orderId" to orderId))
        val pick = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        await { pick.findViewById<View>(R.id.regularProductComplaintButtonInitComplaint) != null }
        pick.findViewById<View>(R.id.regularProductComplaintButtonInitComplaint)!!.performClick()
        val submit = pick.findViewById<View>(R.id.submitButton)!!
        await { submit.isEnabled }
        submit.performClick()

        await { host.navController.currentDestination?.id == R.id.complaintSuccess }
        val claimId = host.navController.currentBackStackEntry!!.arguments!!
            .getParcelable<ComplaintSubmitResult>("submitResult")!!.warrantyClaimId
        // The rows share one layout, so the claimed item's row is the one whose name is filled in.
        val row = {
            host.childFragmentManager.primaryNavigationFragment!!.requireView()
                .findViewById<RecyclerView>(R.id.complaintSuccessRecycler)!!.children
                .firstOrNull { it.findViewById<TextView>(R.id.claimedProductName)!!.text.isNotEmpty() }
        }
        await { row() != null }
        assertEquals("Bananas", row()!!.findViewById<TextView>(R.id.claimedProductName)!!.text.toString())
        // read with the token the app holds (it renews it as it goes)
        val claim = { call(backend.stub, heldToken(), "GET", "online-warranty/claim/$claimId") }
        assertFalse(claim().toString(), claim().path("hideWidget").asBoolean())

        // the row's reason, as shown ("Other reason" until one is chosen), opens the reasons
        tap(row()!!.findViewById<View>(R.id.claimedProductReasonContainer)!!)
        val reasons = ShadowListPopupWindow.getLatestListPopupWindow().listView!!
        val missing = (0 until reasons.adapter.count).first { (reasons.adapter.getItem(it) as ComplaintReason).label == "Missing" }
        reasons.adapter.getView(missing, null, reasons).performClick()
        await { claim().path("hideWidget").asBoolean() }
        assertTrue(claim().toString(), claim().path("hideWidget").asBoolean())
    }
}
