/*
 * Drives the app's navigation to premium as a signed-in non-member and reads what the landing page
 * renders. One test hosts the app graph at the splash destination, walks down from the wrapper
 * fragment to the landing inside its nested host, and checks the recycler's rows in order. The
 * other launches the activity, logs in through the login screen and opens premium from the profile
 * row. Both finish by finding the "Become a member" text.
 */
package cz.ixlatia.premium.ui.fragment

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.call
import backend.register
import testing.signedInWithPlacedOrder
import com.sezamo.app.R
import cz.ixlatia.app.AppDirections
import cz.ixlatia.app.ui.premium.PremiumNavigationWrapperFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.hostGraph
import testing.launch
import testing.openPremiumFromProfile
import testing.logIn
import testing.sizedText
import testing.waitUntil
import testing.texts
import testing.waitFor

/**
 * Opening premium as a non-member (job 89) starts the premium graph at the landing page, which
 * shows the sections of the backend's landing-page structure in its order, ending with its button.
 */
@RunWith(RobolectricTestRunner::class)
class DynamicLandingFragmentTest {

    companion object {
        @JvmField
        @ClassRule
        val backend = BackendRule()
    }

    @Test
    fun aNonMemberSeesTheLandingPagesSections() {
        signedInWithPlacedOrder(backend.stub, "landing@example.com", 89)
        val host = hostGraph(R.id.splashFragment, plain = listOf(R.id.splashFragment))
        // The premium direction puts the wrapper on top of the app's host, and the premium graph
        // runs in a host nested in the wrapper. So the landing is reached two fragment managers
        // down, each step polled until it exists.
        host.navController.navigate(AppDirections.toPremium())
        val wrapper = waitFor { host.childFragmentManager.primaryNavigationFragment as? PremiumNavigationWrapperFragment }
        val landing = waitFor { wrapper.childFragmentManager.findFragmentById(R.id.fragmentWrapper)?.childFragmentManager?.primaryNavigationFragment as? DynamicLandingFragment }

        val recycler = landing.requireView().findViewById<RecyclerView>(R.id.recycler)!!
        // The sections arrive after the fragment is created, so this polls until the adapter holds
        // at least one item.
        waitFor { recycler.adapter!!.itemCount.takeIf { it > 0 } }
        // The recycler is measured and laid out by hand at 1080 by 4000 pixels so that it creates
        // views for its rows. It only attaches rows that fit its height, so a shorter size could
        // leave out the last sections.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 4000)
        val rows = (0 until recycler.childCount).map { recycler.getChildAt(it) }
        // Nested recyclers, the product carousel, are skipped so their product texts stay out of
        // the list, and empty texts are dropped.
        val shown = rows.filter { it !is RecyclerView }.flatMap { texts(it) }.filter { it.isNotEmpty() }
        // The second text is the price line, whose amount is not fixed. It is checked only for its
        // ending and left out of the exact comparison below.
        assertTrue(shown.toString(), shown[1].endsWith(" a month"))
        assertEquals(
            listOf("Premium", "Benefits", "Free delivery", "On every order", "Premium slots", "Slots kept for members", "Member prices", "Become a member"),
            shown.filterIndexed { i, _ -> i != 1 },
        )
        // The last attached row must be the button itself, not a text inside another row.
        assertTrue(recycler.getChildAt(recycler.childCount - 1) is Button)

        // The member prices' products come as a carousel row.
        assertEquals(1, rows.count { it is RecyclerView })
    }

    /** From the launcher, a non-member signed in through the login opens the landing from the profile's premium row, laid out on the screen. */
    @Test
    @Config(qualifiers = "w1080dp-h1920dp")
    fun aNonMemberOpensTheLandingFromTheProfile() {
        // The account is registered and given a delivery point through the backend API before the
        // app starts, so the login below signs in an existing customer.
        val token = register(backend.stub, "join@example.com")
        call(backend.stub, token, "POST", "dest/delivery-point/set", """{"deliveryPointId":71}""")
        val activity = launch()
        activity.logIn("join@example.com")
        activity.openPremiumFromProfile()
        // This polls until the text is shown at a real size; the assertion repeats the lookup so a
        // failure reports every text in the window.
        waitUntil { activity.sizedText("Become a member") != null }

        assertNotNull(texts(activity.window.decorView).toString(), activity.sizedText("Become a member"))
    }
}
