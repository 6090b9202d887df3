package cz.ixlatia.app.ui.voucher

import android.widget.TextView
import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import com.sezamo.app.R
import cz.ixlatia.app.ui.components.confirmation.ConfirmationBoxView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.hostGraph

/**
 * Applying a voucher ends on the success screen (job 84): opened through the app's content graph
 * with the credits and message the voucher service returned, with its view model from the app's Koin
 * definition, it shows the message in its confirmation box.
 */
@RunWith(RobolectricTestRunner::class)
class ApplyVoucherSuccessFragmentTest {

    @Test
    fun successScreenShowsTheVoucherMessage() {
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        val host = hostGraph(R.id.applyVoucherSuccess, bundleOf("credits" to 150.0, "message" to "150 credits were added to your account"), graphId = R.navigation.content_navigation_nav_graph)

        val screen = host.childFragmentManager.primaryNavigationFragment as ApplyVoucherSuccessFragment
        val box = screen.requireView().findViewById<ConfirmationBoxView>(R.id.confirmationBox)
        assertEquals("150 credits were added to your account", box!!.findViewById<TextView>(R.id.title)!!.text.toString())
    }
}
