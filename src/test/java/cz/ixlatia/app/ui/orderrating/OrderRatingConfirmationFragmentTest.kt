package cz.ixlatia.app.ui.orderrating

import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import com.sezamo.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.hostGraph

/**
 * The thanks after rating an order (job 81): opened from the rating screen by the root graph's
 * action, they show their title and text; its close button leaves both, back to the screen the rating was opened from.
 */
@RunWith(RobolectricTestRunner::class)
class OrderRatingConfirmationFragmentTest {

    @Test
    fun closingTheThanksLeavesTheRatingToo() {
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        // The orders list and the rating screen stand as plain fragments around the one under test.
        val host = hostGraph(R.id.myOrders, plain = listOf(R.id.myOrders, R.id.orderRating))
        host.navController.navigate(R.id.toOrderRating, bundleOf("orderId" to 7L, "orderHash" to "h"))
        host.navController.navigate(R.id.toRatingConfirmation)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.ratingConfirmation, host.navController.currentDestination?.id)

        val screen = host.childFragmentManager.primaryNavigationFragment as OrderRatingConfirmationFragment
        // The thanks say what they are for.
        val box = screen.requireView().findViewById<android.view.View>(R.id.confirmationBox)!!
        assertEquals(screen.getString(R.string.order_rating_success_title), box.findViewById<android.widget.TextView>(R.id.title)!!.text.toString())
        assertEquals(screen.getString(R.string.order_rating_success_subtitle), box.findViewById<android.widget.TextView>(R.id.subtitle)!!.text.toString())
        screen.requireView().findViewById<View>(R.id.close)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.myOrders, host.navController.currentDestination?.id)
    }
}
