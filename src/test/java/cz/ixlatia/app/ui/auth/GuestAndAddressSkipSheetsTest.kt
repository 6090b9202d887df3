/*
 * Drives two bottom sheets through a NavHostFragment placed in a bare AppCompatActivity under
 * Robolectric. The setup inflates the root graph and makes a placeholder destination its start, so
 * every test begins there. open navigates one action and hands back the newest child fragment as
 * the dialog. results collects each value posted under a key. Each test reads the sheet's texts,
 * clicks one option, idles the main looper, then checks the collected values and that navigation
 * is back on the placeholder.
 */
package cz.ixlatia.app.ui.auth

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import com.sezamo.app.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The sheets of jobs 15 (continue as a guest) and 20 (enter the address now or later), opened by
 * their actions of the app's root graph: each shows its texts, and a tap closes it and hands the
 * choice back under its result key.
 */
@RunWith(RobolectricTestRunner::class)
class GuestAndAddressSkipSheetsTest {

    private lateinit var host: NavHostFragment

    @Before
    fun host() {
        // Every screen resolves to ScreenId.Unknown here, set before any destination opens.
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The id is android.R.id.content plus one, so the container differs from the activity's
        // own content frame.
        val container = FragmentContainerView(activity).apply { id = android.R.id.content + 1 }
        activity.setContentView(container)
        host = NavHostFragment()
        // commitNow attaches the host synchronously, so its navController can be read right after.
        activity.supportFragmentManager.beginTransaction().add(container.id, host).setPrimaryNavigationFragment(host).commitNow()
        // The root graph with a blank screen in place of the splash, as the screen that opens the sheet.
        val navController = host.navController
        val graph = navController.navInflater.inflate(R.navigation.root_nav)
        val opener = FragmentNavigator.Destination(navController.navigatorProvider.getNavigator(FragmentNavigator::class.java))
            .apply { id = android.R.id.home; setClassName(Fragment::class.java.name) }
        graph.addDestination(opener)
        // With the placeholder as start, a dismissed sheet pops back to android.R.id.home, which
        // both tests assert.
        graph.setStartDestination(opener.id)
        navController.graph = graph
        // Idling lets the start destination's fragment be created before any test navigates.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun open(action: Int): androidx.fragment.app.DialogFragment {
        host.navController.navigate(action)
        shadowOf(Looper.getMainLooper()).idle()
        // This holds while the dialog is the most recently added child; the cast throws if it is
        // not a DialogFragment.
        return host.childFragmentManager.fragments.last() as androidx.fragment.app.DialogFragment
    }

    private fun results(key: String): MutableList<Any?> {
        val got = mutableListOf<Any?>()
        // The listener reads the value under the same key it listens on and appends it, so a
        // second delivery would show up as a second list element.
        host.childFragmentManager.setFragmentResultListener(key, host) { _, bundle: Bundle -> got += bundle.get(key) }
        return got
    }

    @Test
    fun guestSheetHandsBackGuestLogin() {
        // The listener is registered before the sheet opens, so the result posted by the click is
        // not missed.
        val got = results("guest_login_dialog_action")
        val sheet = open(R.id.toGuestLoginBottomSheet)
        val view = sheet.requireView()
        assertEquals("Shop as a guest?", view.findViewById<TextView>(R.id.guestLoginDialogTitle)!!.text.toString())
        assertEquals("Continue as guest", view.findViewById<TextView>(R.id.loginAsGuest)!!.text.toString())

        view.findViewById<TextView>(R.id.loginAsGuest)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one GUEST_LOGIN must arrive; a duplicate or another value fails the list
        // comparison.
        assertEquals(listOf(GuestLoginBottomSheetDialog.GuestLoginAction.GUEST_LOGIN), got)
        assertEquals(android.R.id.home, host.navController.currentDestination?.id)
    }

    @Test
    fun addressSkipSheetHandsBackLater() {
        val got = results("address_skip_dialog_action")
        val sheet = open(R.id.toAddressSkipBottomSheet)
        val view = sheet.requireView()
        assertEquals("Where do we deliver?", view.findViewById<TextView>(R.id.addressSkipDialogTitle)!!.text.toString())

        view.findViewById<TextView>(R.id.enterLater)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(AddressSkipBottomSheetDialog.AddressSkipAction.ENTER_ADDRESS_LATER), got)
        assertEquals(android.R.id.home, host.navController.currentDestination?.id)
    }
}
