package cz.ixlatia.app.ui.complaint.success

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import backend.BackendRule
import backend.appRetrofit
import backend.call
import backend.placeOrder
import backend.register
import com.sezamo.app.R
import cz.ixlatia.api.ComplaintApi
import cz.ixlatia.api.RecipeApi
import cz.ixlatia.app.models.complaint.ComplaintReason
import cz.ixlatia.app.ui.complaint.pick.ComplaintSubmitResult
import cz.ixlatia.domain.repository.ConfigRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowListPopupWindow
import testing.hostGraph
import java.time.Duration

/**
 * Job 80: a complaint sent from the pick screen goes on to the success screen (its view model from
 * the app's Koin), which lists the claimed item from the backend stand-in; choosing the item's
 * reason sends it (`PATCH online-warranty/claim/submit/reason`), which settles the claim.
 */
@RunWith(RobolectricTestRunner::class)
class ComplaintSuccessFragmentTest {

    companion object {
        @ClassRule @JvmField
        val backend = BackendRule()
    }

    private val token = register(backend.stub, "bob@example.com")
    private val modules = module {
        single<RecipeApi> { RecipeApi(appRetrofit(backend.stub, token).create(ComplaintApi::class.java)) }
    }

    @After
    fun stop() = unloadKoinModules(modules)

    /** Lets the main looper run until [done] holds (or ten seconds pass). */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline && !done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @Test
    fun aSubmittedClaimGetsItsReason() {
        val orderId = placeOrder(backend.stub, token).path("orderId").asLong()
        backend.stub.advanceClock(4 * 86_400_000L)
        loadKoinModules(modules)
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        GlobalContext.get().get<ConfigRepository>().loadApiConfig()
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
        assertFalse(call(backend.stub, token, "GET", "online-warranty/claim/$claimId").path("hideWidget").asBoolean())

        row()!!.findViewById<View>(R.id.claimedProductReasonContainer)!!.performClick()
        val reasons = ShadowListPopupWindow.getLatestListPopupWindow().listView!!
        val missing = (0 until reasons.adapter.count).first { (reasons.adapter.getItem(it) as ComplaintReason).label == "Missing" }
        reasons.adapter.getView(missing, null, reasons).performClick()
        await { call(backend.stub, token, "GET", "online-warranty/claim/$claimId").path("hideWidget").asBoolean() }
        assertTrue(call(backend.stub, token, "GET", "online-warranty/claim/$claimId").path("hideWidget").asBoolean())
    }
}
