package cz.ixlatia.app.ui.complaint.pick

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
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
import testing.hostGraph
import java.time.Duration

/**
 * Job 79: a complaint about a delivered order, opened through the app's graph as `toComplaint`
 * opens it, with its view model from the app's Koin, against the backend stand-in: the order's
 * items show, the pieces picked set the refund, and confirming sends them as a claim and goes on
 * with it (the next screen, `complaintSuccess`, is a plain fragment here).
 */
@RunWith(RobolectricTestRunner::class)
class ComplaintFragmentTest {

    companion object {
        @ClassRule @JvmField
        val backend = BackendRule()
    }

    private val token = register(backend.stub, "ann@example.com")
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
    fun picksPiecesAndSendsTheClaim() {
        val orderId = placeOrder(backend.stub, token).path("orderId").asLong()
        backend.stub.advanceClock(4 * 86_400_000L)
        loadKoinModules(modules)
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        GlobalContext.get().get<ConfigRepository>().loadApiConfig()
        val host = hostGraph(R.id.orderComplaintNavGraph, bundleOf("orderId" to orderId), plain = listOf(R.id.complaintSuccess))
        val screen = host.childFragmentManager.primaryNavigationFragment!!.requireView()

        await { screen.findViewById<TextView>(R.id.regularProductComplaintName)?.text?.toString() == "Bananas" }
        assertEquals("Bananas", screen.findViewById<TextView>(R.id.regularProductComplaintName)!!.text.toString())
        val submit = screen.findViewById<View>(R.id.submitButton)!!
        assertFalse(submit.isEnabled)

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
        val claim = call(backend.stub, token, "GET", "online-warranty/claim/${result.warrantyClaimId}")
        assertEquals(2, claim.path("items").path(0).path("claimedPieces").asInt())
    }
}
