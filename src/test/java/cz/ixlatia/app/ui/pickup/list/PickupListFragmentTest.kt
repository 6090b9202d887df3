package cz.ixlatia.app.ui.pickup.list

import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import backend.SignedInDestinations
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import com.sezamo.app.R
import cz.ixlatia.app.ui.map.model.PickupPlace
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.hostGraph
import androidx.core.content.ContextCompat
import org.robolectric.annotation.Config
import testing.reachableText
import testing.shownViews
import testing.unreachable
import testing.tap
import testing.waitUntil

/**
 * Picking a pickup point from the list (job 67): the pickup list, reached through the root graph
 * with its view model from the app's Koin definitions, against the backend stand-in. Without a
 * location it lists the backend's points with their addresses; choosing one opens its detail with
 * that point.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PickupListFragmentTest {

    private val signedIn = SignedInDestinations()
    private val stub = signedIn.stub
    private val token = signedIn.token

    @After
    fun stop() = signedIn.stop()

    @Test
    fun listedPointOpensItsDetail() {
        signedIn.load()
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        // The screens around the list are not what is checked here: plain fragments stand there.
        val host = hostGraph(R.id.addressList, plain = listOf(R.id.addressList, R.id.pickupDetail))
        val navController = host.navController
        navController.navigate(R.id.toSelectDeliveryPoint)
        shadowOf(Looper.getMainLooper()).idle()

        val screen = host.childFragmentManager.primaryNavigationFragment as PickupListFragment
        val recycler = screen.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        val row = waitFor { (0 until recycler.childCount).map { recycler.getChildAt(it) }.firstOrNull { "Pickup point Victoriei" in texts(it) } }
        assertTrue(texts(row).toString(), texts(row).any { it.contains("Piata Victoriei 2") })
        assertEquals(2, recycler.adapter!!.itemCount)

        row.performClick()
        waitFor { navController.currentDestination!!.id.takeIf { it == R.id.pickupDetail } }
        @Suppress("DEPRECATION")
        val point = navController.currentBackStackEntry!!.arguments!!.getParcelable<PickupPlace>("point")!!
        assertEquals("Pickup point Victoriei", point.name)
    }

    /**
     * Jobs 67, 68: on a phone-sized screen the list shows its list/map switch, "List" marked as the
     * current one; a tap on "Map" goes back (the list's code presses back) to the screen that opened
     * the list.
     */
    @Test
    @Config(qualifiers = "w1080dp-h1920dp")
    fun theSwitchsMapTabGoesBack() {
        signedIn.load()
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        val host = hostGraph(R.id.addressList, plain = listOf(R.id.addressList, R.id.pickupDetail))
        host.navController.navigate(R.id.toSelectDeliveryPoint)
        shadowOf(Looper.getMainLooper()).idle()
        val root = (host.childFragmentManager.primaryNavigationFragment as PickupListFragment).requireView()
        waitUntil { shownViews(root).any { it is TextView && it.text == "Pickup point Victoriei" } }
        val tab = { word: String, id: Int -> reachableText(root, word) ?: throw AssertionError("no \"$word\" to touch: " + unreachable(root.findViewById<View>(id)!!)) }
        assertEquals(ContextCompat.getColor(root.context, R.color.colorPrimary), (tab("List", R.id.listTab) as TextView).currentTextColor)

        tap(tab("Map", R.id.mapTab))

        assertEquals(R.id.addressList, host.navController.currentDestination!!.id)
    }

    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() })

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
