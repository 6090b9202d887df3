package cz.ixlatia.app.ui.order

import android.os.Looper
import android.widget.TextView
import com.sezamo.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.hostGraph

/**
 * The checkout's premium offer, opened at its root-graph destination, shows the offer and sends
 * its premium button to the premium purchase (the premium wrapper).
 */
@RunWith(RobolectricTestRunner::class)
class OrderPremiumFragmentTest {

    @Test
    fun premiumButtonOpensThePurchase() {
        val host = hostGraph(R.id.orderPremium, plain = listOf(R.id.premiumWrapper))
        val fragment = host.childFragmentManager.primaryNavigationFragment as OrderPremiumFragment
        val view = fragment.requireView()
        assertEquals(
            fragment.getString(R.string.order_delivery_time_premium_title),
            view.findViewById<TextView>(R.id.title)!!.text.toString()
        )

        view.findViewById<TextView>(R.id.button_premium)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.premiumWrapper, host.navController.currentDestination?.id)
    }
}
