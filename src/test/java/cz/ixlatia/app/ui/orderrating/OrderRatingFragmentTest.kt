package cz.ixlatia.app.ui.orderrating

import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import backend.BackendStub
import backend.appRetrofit
import backend.call
import backend.placeOrder
import backend.register
import com.sezamo.app.R
import cz.ixlatia.api.OrderRatingApi
import cz.ixlatia.api.ProductApi2
import cz.ixlatia.app.ui.components.rate.RateView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.hostGraph
import xl.RateGrade
import java.time.Duration

/**
 * Job 81: the order rating screen, opened through the app's graph with its view model from the
 * app's Koin, against the backend stand-in: the order's rating answer (no warranty for an order
 * not yet delivered) turns the complaint button off, and the stars given are sent and lead to the
 * confirmation.
 */
@RunWith(RobolectricTestRunner::class)
class OrderRatingFragmentTest {

    private val stub = BackendStub.start(0)
    private val token = register(stub, "ann@example.com")
    private val retrofit = appRetrofit(stub, token)
    private val modules = module {
        single<ProductApi2> { ProductApi2(retrofit.create(OrderRatingApi::class.java)) }
    }

    @After
    fun stop() {
        unloadKoinModules(modules)
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    /** Lets the main looper run until [done] holds (or ten seconds pass). */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline && !done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @Test
    fun sendsTheStarsAndOpensTheConfirmation() {
        val order = placeOrder(stub, token)
        val orderId = order.path("orderId").asLong()
        loadKoinModules(modules)
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        val host = hostGraph(R.id.orderRating, bundleOf("orderId" to orderId, "orderHash" to order.path("hash").asText()))
        val screen = host.childFragmentManager.primaryNavigationFragment!!.requireView()

        val complaint = screen.findViewById<View>(R.id.submitComplaint)!!
        await { !complaint.isEnabled }
        assertFalse(complaint.isEnabled)

        screen.findViewById<RateView>(R.id.orderRating)!!.setValue(RateGrade.VERY_POSITIVE)
        screen.findViewById<View>(R.id.submitRating)!!.performClick()
        await { host.navController.currentDestination?.id == R.id.ratingConfirmation }
        assertEquals(R.id.ratingConfirmation, host.navController.currentDestination?.id)
        assertEquals(5, call(stub, token, "GET", "orders/$orderId").path("rating").asInt())
    }
}
