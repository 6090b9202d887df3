package cz.ixlatia.app.ui.address

import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import backend.SignedInDestinations
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import com.sezamo.app.R
import cz.ixlatia.app.models.Address
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import testing.hostGraph
import testing.typeInto
import org.robolectric.annotation.Config

/**
 * Entering a delivery address (job 63): the address input screen, reached through the root graph's
 * address setup with its view model from the app's Koin definitions, against the backend stand-in.
 * Typing a street lists the matching suggestions; choosing one writes the confirmed address into
 * the field and offers to submit it; submitting checks it and goes on to the address success screen.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AddressInputFragmentTest {

    private val signedIn = SignedInDestinations()
    private val stub = signedIn.stub
    private val token = signedIn.token

    @After
    fun stop() = signedIn.stop()

    @Test
    @Config(qualifiers = "w1080dp-h1920dp")
    fun typedStreetIsSuggestedConfirmedAndChecked() {
        signedIn.load()
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        // The screens around the input are not what is checked here: plain fragments stand there.
        val host = hostGraph(R.id.addressList, plain = listOf(R.id.addressList, R.id.addressTypeFragment, R.id.addressSuccess))
        val navController = host.navController
        navController.navigate(R.id.toAddressType)
        navController.navigate(R.id.toAddAddress, bundleOf("focusUser" to false))
        shadowOf(Looper.getMainLooper()).idle()

        val screen = host.childFragmentManager.primaryNavigationFragment as AddressInputFragment
        val view = screen.requireView()
        val input = view.findViewById<TextView>(R.id.searchInput)!!
        val submit = view.findViewById<View>(R.id.submitAddress)!!
        val recycler = view.findViewById<RecyclerView>(R.id.recycler)!!
        assertEquals(View.GONE, submit.visibility)

        typeInto(input, "Calea")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val row = waitFor { (0 until recycler.childCount).map { recycler.getChildAt(it) }.firstOrNull { "Calea Victoriei" in texts(it) } }
        assertTrue(texts(row).contains("Bucharest"))

        row.performClick()
        waitFor { submit.takeIf { it.visibility == View.VISIBLE } }
        assertTrue(input.text.toString(), input.text.toString().startsWith("Calea Victoriei") && input.text.toString().endsWith("Bucharest"))

        submit.performClick()
        waitFor { navController.currentDestination!!.id.takeIf { it == R.id.addressSuccess } }
        val arguments = navController.currentBackStackEntry!!.arguments!!
        @Suppress("DEPRECATION")
        assertEquals(input.text.toString(), (arguments.getParcelable<Address>("address"))!!.display)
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
