package cz.ixlatia.app.ui.orderrating

import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import backend.BackendStub
import backend.call
import backend.placeOrder
import com.sezamo.app.R
import cz.ixlatia.app.ui.components.rate.RateView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.heldToken
import testing.hostGraph
import testing.signedIn
import testing.tap
import xl.RateGrade
import java.time.Duration

/**
 * Job 81: the order rating screen, opened through the app's graph with the app's own Koin, signed
 * in at the backend stand-in: the order's rating answer (no warranty for an order
 * not yet delivered) turns the complaint button off, and the grades a user taps on a phone-sized
 * window are sent with a tap on the submit and lead to the confirmation.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w1080dp-h1920dp")
class OrderRatingFragmentTest {

    private val stub = BackendStub.start(0)

    @After
    fun stop() {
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
        val token = signedIn(stub, "ann@example.com", 81)
        val order = placeOrder(stub, token)
        val orderId = order.path("orderId").asLong()
        val host = hostGraph(R.id.orderRating, bundleOf("orderId" to orderId, "orderHash" to order.path("hash").asText()))
        val screen = host.childFragmentManager.primaryNavigationFragment!!.requireView()

        val complaint = screen.findViewById<View>(R.id.submitComplaint)!!
        await { !complaint.isEnabled }
        assertFalse(complaint.isEnabled)

        val orderRating = screen.findViewById<RateView>(R.id.orderRating)!!
        val deliveryRating = screen.findViewById<RateView>(R.id.deliveryRating)!!
        tap(orderRating.findViewById<View>(R.id.veryPositiveLabel)!!)
        tap(deliveryRating.findViewById<View>(R.id.negativeLabel)!!)
        assertEquals(RateGrade.VERY_POSITIVE, orderRating.getValue())
        assertEquals(RateGrade.NEGATIVE, deliveryRating.getValue())
        tap(screen.findViewById<View>(R.id.submitRating)!!)
        await { host.navController.currentDestination?.id == R.id.ratingConfirmation }
        assertEquals(R.id.ratingConfirmation, host.navController.currentDestination?.id)
        assertEquals(5, call(stub, heldToken(), "GET", "orders/$orderId").path("rating").asInt())
    }
}
