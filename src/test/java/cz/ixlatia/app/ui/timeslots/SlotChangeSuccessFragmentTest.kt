package cz.ixlatia.app.ui.timeslots

import android.os.Looper
import android.widget.TextView
import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import com.sezamo.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.hostGraph
import java.util.Calendar

/**
 * The confirmation after an order's slot was changed (job 73): opened through the graph's action
 * with the new slot's times, it names the new delivery time; its close button goes back.
 */
@RunWith(RobolectricTestRunner::class)
class SlotChangeSuccessFragmentTest {

    @Test
    fun showsTheNewSlotAndCloses() {
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        // Wednesday 12 June 2030, 10:00 to 12:00 on the device's clock.
        val since = Calendar.getInstance().apply { set(2030, Calendar.JUNE, 12, 10, 0, 0) }.timeInMillis
        val till = since + 2 * 60 * 60 * 1000
        val host = hostGraph(R.id.addressList, plain = listOf(R.id.addressList))
        host.navController.navigate(R.id.toSlotChangeSuccess, bundleOf("since" to since, "till" to till))
        shadowOf(Looper.getMainLooper()).idle()

        val screen = host.childFragmentManager.primaryNavigationFragment as SlotChangeSuccessFragment
        val subtitle = screen.requireView().findViewById<TextView>(R.id.subtitle)!!.text.toString()
        assertTrue(subtitle, subtitle.contains("Wednesday\u00A010:00\u201312:00"))

        screen.requireView().findViewById<android.view.View>(R.id.close)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.addressList, host.navController.currentDestination!!.id)
    }
}
