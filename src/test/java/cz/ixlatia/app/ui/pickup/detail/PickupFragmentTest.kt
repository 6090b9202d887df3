package cz.ixlatia.app.ui.pickup.detail

import testing.heldToken
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import backend.SignedInDestinations
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import backend.call
import com.sezamo.app.R
import cz.ixlatia.app.ui.map.model.PickupPlace
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.hostGraph

/**
 * Job 69, confirming a pickup point: the pickup screen of the root graph, opened from the pickup
 * list with a public point, its view models from the app's Koin against the backend stand-in.
 * Choosing the point checks the cart against it and sets it as the destination (no conflicts in an
 * empty cart); the screen then leaves the pickup flow.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PickupFragmentTest {

    private val signedIn = SignedInDestinations()
    private val stub = signedIn.stub
    private val token = signedIn.token

    @After
    fun stop() = signedIn.stop()

    @Test
    fun choosingAPublicPointSetsItAsTheDestination() {
        signedIn.load()
        // Every screen resolves to ScreenId.Unknown for the tracker while these tests run.
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        val point = PickupPlace(71L, 1L, "Pickup point Unirii", "Piata Unirii 1, Bucharest", null, null, false, null, false, emptyList(), 44.4268, 26.1025)
        // Only addressList and pickupPointList are plain here, so the pickup screen keeps its own
        // code.
        val host = hostGraph(R.id.addressList, plain = listOf(R.id.addressList, R.id.pickupPointList))
        val navController = host.navController
        navController.navigate(R.id.toAddIxlatiaPoint)
        // The point goes in under the key "point"; its id 71 is what the last assertion expects
        // back.
        navController.navigate(R.id.toMap, bundleOf("point" to point, "showOnlyPublic" to false))
        shadowOf(Looper.getMainLooper()).idle()

        val view = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        view.findViewById<View>(R.id.pick_here)!!.performClick()

        // Returning to addressList, the graph's start, shows that the screen has left the pickup
        // flow.
        waitFor { navController.currentDestination!!.id.takeIf { it == R.id.addressList } }
        assertEquals(71L, call(stub, heldToken(), "GET", "dest").path("destinations")[0].path("id").asLong())
    }

    @Test
    fun backClearsTheChosenPointAfterReturningToTheMap() {
        signedIn.load()
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        val point = PickupPlace(71L, 1L, "Pickup point Unirii", "Piata Unirii 1, Bucharest", null, null, false, null, false, emptyList(), 44.4268, 26.1025)
        val host = hostGraph(R.id.addressList, plain = listOf(R.id.addressList, R.id.pickupPointList, R.id.timeslots))
        val navController = host.navController
        navController.navigate(R.id.toAddIxlatiaPoint)
        navController.navigate(R.id.toMap, bundleOf("point" to point, "showOnlyPublic" to false))
        shadowOf(Looper.getMainLooper()).idle()
        val map = host.childFragmentManager.primaryNavigationFragment as PickupFragment

        // Another screen and back: the map's view is made anew.
        navController.navigate(R.id.timeslots)
        shadowOf(Looper.getMainLooper()).idle()
        navController.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()

        // Back goes through the activity's dispatcher, as a hardware back would, so any callback
        // the rebuilt screen registered there receives it.
        host.requireActivity().onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.pickupDetail, navController.currentDestination!!.id)
        assertEquals(null, map.mapViewModel.selectedPlace.value!!.get())
    }

    private fun <T : Any> waitFor(value: () -> T?): T {
        // Polls for up to 10 s, idling the main looper and then sleeping 20 ms between reads so
        // work off the main thread can finish; the first non-null value is returned, and a timeout
        // throws AssertionError.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}
