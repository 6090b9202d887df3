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
 * The thanks after rating an order: opened from the rating screen by the root graph's action, its
 * close button leaves both, back to the screen the rating was opened from.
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
        screen.requireView().findViewById<View>(R.id.close)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.myOrders, host.navController.currentDestination?.id)
    }
}
