/*
 * Adds CountrySelectFragment to a bare activity and gives its view a NavHostController built on
 * the root graph, started at the country screen, with recording navigators in place of the
 * fragment and dialog ones. The test waits until the continue button is enabled and has a click
 * listener, checks that the country button names Romania, clicks continue, and then checks the
 * tenant held by Koin's TenantStore and the controller's current destination.
 */
package cz.ixlatia.app.ui.countryselect

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import backend.BackendRule
import com.google.android.material.button.MaterialButton
import com.sezamo.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.TenantStore
import java.util.concurrent.TimeUnit

/**
 * Job 5, the country choice on a first start: the screen offers the first country of the backend's
 * config, and continuing stores that country as the tenant and goes on to the onboarding.
 */
@RunWith(RobolectricTestRunner::class)
class CountrySelectFragmentTest {

    companion object {
        @ClassRule @JvmField
        val backend = BackendRule()
    }

    /** Records where the graph's actions lead without showing the next screens. */
    @Navigator.Name("fragment")
    private class FragmentRecorder : Navigator<NavDestination>() {
        /**
         * Registered under the name "fragment", it takes the place of the fragment navigator, so
         * navigating moves the controller to the destination without creating the next screen's
         * fragment.
         */
        override fun createDestination() = NavDestination(this)
    }

    /**
     * Inflating a graph that has dialog destinations needs a navigator named "dialog"; this one
     * only records them the same way.
     */
    @Navigator.Name("dialog")
    private class DialogRecorder : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    @Test
    fun continueStoresTheCountryAndOpensTheOnboarding() {
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = CountrySelectFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val navController = NavHostController(activity).apply {
            navigatorProvider.addNavigator(FragmentRecorder())
            navigatorProvider.addNavigator(DialogRecorder())
            // Starting at countrySelect lets the continue action resolve from that destination.
            graph = navInflater.inflate(R.navigation.root_nav).apply { setStartDestination(R.id.countrySelect) }
        }
        Navigation.setViewNavController(fragment.requireView(), navController)

        val continueButton = fragment.requireView().findViewById<MaterialButton>(R.id.continueButton)!!
        val countryButton = fragment.requireView().findViewById<MaterialButton>(R.id.countrySelectButton)!!
        // At most 100 rounds of 100 ms looper idling and a 50 ms sleep, about 5 seconds of real
        // time, for the button to become usable before the asserts run.
        for (step in 0 until 100) {
            if (continueButton.isEnabled && continueButton.hasOnClickListeners()) break
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
        assertTrue(countryButton.text.toString(), countryButton.text.contains("Romania"))

        continueButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("ro", GlobalContext.get().get<TenantStore>().tenantId)
        assertEquals(R.id.tutorialFragment, navController.currentDestination!!.id)
    }
}
