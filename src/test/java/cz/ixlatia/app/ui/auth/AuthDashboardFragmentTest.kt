/*
 * Hosts AuthDashboardFragment by hand in a plain activity, with a NavHostController whose fragment
 * and dialog navigators are replaced by recorders. Navigation then only moves the back stack, and
 * the tests read it there. The forgotten-password test uses hostGraph instead, so the real next
 * screen appears. One BackendRule serves the whole class, so each test registers its own mail.
 * Waiting polls with the looper clock advanced, and results are read from Koin's singletons.
 */
package cz.ixlatia.app.ui.auth

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import backend.BackendRule
import backend.register
import com.sezamo.app.R
import cz.ixlatia.app.auth.AuthManager
import cz.ixlatia.app.vo.AuthScreenState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import android.widget.TextView
import org.robolectric.annotation.Config
import testing.hostGraph
import testing.tap
import testing.texts
import testing.typeInto
import settings.ExpiringStore
import java.util.concurrent.TimeUnit

/**
 * The login dashboard (jobs 11 and 12), hosted at its destination of the root graph with
 * AuthViewModel from the app's Koin, against the backend stand-in; the graph's actions are
 * recorded, not shown. The forgotten-password screen (job 16) is opened from the login as the
 * root graph (hosted as the launcher hosts it) opens it.
 */
@RunWith(RobolectricTestRunner::class)
class AuthDashboardFragmentTest {

    /**
     * A class rule starts one backend for all tests and keeps its accounts across them.
     */
    companion object {
        @ClassRule @JvmField
        val backend = BackendRule()
    }

    /**
     * The name must be "fragment" for the graph's fragment destinations to use this navigator. It
     * replaces the real one, so no fragment is created when navigating.
     */
    @Navigator.Name("fragment")
    private class FragmentRecorder : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    @Navigator.Name("dialog")
    private class DialogRecorder : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    /**
     * Set by host(). Read by tests that check where a click navigated.
     */
    private lateinit var navController: NavHostController

    /**
     * The graph's start destination is set to the given one and gets the args. The fragment gets
     * the same args and is added with commitNow, so its view exists when this returns.
     */
    private fun <F : Fragment> host(fragment: F, destination: Int, args: android.os.Bundle): F {
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The container gets an id that is not android.R.id.content.
        val container = FrameLayout(activity).apply { id = android.R.id.content + 1 }
        activity.setContentView(container)
        navController = NavHostController(activity).apply {
            setLifecycleOwner(activity)
            setViewModelStore(activity.viewModelStore)
            navigatorProvider.addNavigator(FragmentRecorder())
            navigatorProvider.addNavigator(DialogRecorder())
            setGraph(navInflater.inflate(R.navigation.root_nav).apply { setStartDestination(destination) }, args)
        }
        // Lets the fragment's view lookup find this controller through its parent container.
        Navigation.setViewNavController(container, navController)
        fragment.arguments = args
        activity.supportFragmentManager.beginTransaction().add(container.id, fragment).commitNow()
        return fragment
    }

    /**
     * Up to 150 rounds, each advancing looper time by 100 ms and sleeping 50 ms. On timeout it
     * returns quietly, and the next assertion reports the failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        for (step in 0 until 150) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
    }

    /** What the screen shows, for a failure's message. */
    private fun shown(fragment: Fragment) = texts(fragment.requireView()).filter { it.isNotEmpty() }.toString()

    @Test
    fun loginWithMailAndPasswordSignsInAndRemembersTheCredentials() {
        register(backend.stub, "jana@example.com")
        val fragment = host(AuthDashboardFragment(), R.id.authDashboard, bundleOf("screenState" to AuthScreenState.LOGIN))
        val form = fragment.binding!!.includeLoginInput
        // The title is only set once the screen has applied its state, so the test waits for it
        // first.
        waitFor { fragment.binding!!.screenTitle.text.isNotEmpty() }
        assertEquals(fragment.getString(R.string.auth_login), fragment.binding!!.screenTitle.text.toString())

        form.loginMailEdit.setText("jana@example.com")
        form.loginPassEdit.setText("secret1A")
        waitFor { form.loginSubmit.isEnabled }
        form.loginSubmit.performClick()
        // The stored mail shows the login has finished. Only then are the auth state and the
        // stored password checked.
        val store = GlobalContext.get().get<ExpiringStore>()
        waitFor { ExpiringStore.getIfFresh(store, "mail") != null }

        // Signed in with the customer's token (state 2), and the mail and password kept for the
        // next start.
        assertEquals(shown(fragment), 2, GlobalContext.get().get<AuthManager>().state.state)
        assertEquals("jana@example.com", ExpiringStore.getIfFresh(store, "mail"))
        assertEquals("secret1A", ExpiringStore.getIfFresh(store, "password"))
    }

    @Test
    fun registrationCreatesTheAccountAndAsksToConfirmTheMail() {
        val fragment = host(AuthDashboardFragment(), R.id.authDashboard, bundleOf("screenState" to AuthScreenState.REGISTER))
        val form = fragment.binding!!.includeRegisterInput
        waitFor { fragment.binding!!.screenTitle.text.isNotEmpty() }
        assertEquals(fragment.getString(R.string.auth_create_account), fragment.binding!!.screenTitle.text.toString())

        form.registerNameEdit.setText("Petr Novak")
        form.registerMailEdit.setText("petr@example.com")
        form.registerPassEdit.setText("Secret12!")
        // The password's strength comes from the server once the typing has paused.
        waitFor { form.buttonRegister.isEnabled }
        // The strength bar must reach 100 for this password before registering.
        assertEquals(shown(fragment), 100, form.passwordStrengthProgress.progress)
        form.buttonRegister.performClick()
        // The recorder changes only the current destination, which is what this checks.
        waitFor { navController.currentDestination?.id == R.id.registrationSuccess }

        assertEquals(shown(fragment), R.id.registrationSuccess, navController.currentDestination?.id)
        // The entered mail travels as the email argument of the new back stack entry.
        assertEquals("petr@example.com", navController.currentBackStackEntry!!.arguments!!.getString("email"))
    }

    /**
     * A wrong password twice: the first error is closed with its button and the login sent again
     * before the error has slid out; the second error stays on screen.
     */
    @Test
    fun aSecondFailedLoginRightAfterClosingTheFirstErrorStaysShown() {
        register(backend.stub, "petra@example.com")
        val fragment = host(AuthDashboardFragment(), R.id.authDashboard, bundleOf("screenState" to AuthScreenState.LOGIN))
        val form = fragment.binding!!.includeLoginInput
        waitFor { fragment.binding!!.screenTitle.text.isNotEmpty() }
        form.loginMailEdit.setText("petra@example.com")
        form.loginPassEdit.setText("wrong12A")
        waitFor { form.loginSubmit.isEnabled }
        val error = fragment.requireView().findViewById<View>(R.id.errorLayout)!!
        val text = error.findViewById<TextView>(R.id.errorText)!!
        form.loginSubmit.performClick()
        // The first answer has been handled once its error text shows and the submit is enabled
        // again.
        waitFor { text.text.isNotEmpty() && form.loginSubmit.isEnabled }
        // Advances the looper clock by a second so the first error's timed work finishes before it
        // is closed.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)

        // The clock stands still until the second answer is shown, so the slide-out is still running.
        error.findViewById<View>(R.id.errorConfirm)!!.performClick()
        form.loginSubmit.performClick()
        // idle() runs only work already due, so the clock does not move while waiting for the
        // second answer.
        for (step in 0 until 150) {
            if (text.text.isNotEmpty()) break
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Only now does time advance, letting both the slide-out and the second error's showing
        // finish before the visibility check.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)

        assertTrue(shown(fragment), text.text.isNotEmpty())
        assertEquals(shown(fragment), View.VISIBLE, error.visibility)
    }

    /**
     * On a phone-sized window, the login's "forgotten password" link opens the forgotten-password
     * screen (as the graph opens it), where the typed mail is sent for a reset link.
     */
    @Test
    @Config(qualifiers = "w1080dp-h1920dp")
    fun forgottenPasswordFromTheLoginSendsTheResetLinkToAKnownMail() {
        register(backend.stub, "eva@example.com")
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        val host = hostGraph(R.id.authDashboard, bundleOf("screenState" to AuthScreenState.LOGIN))
        // single() fails unless exactly one dashboard is in the host.
        val dashboard = host.childFragmentManager.fragments.filterIsInstance<AuthDashboardFragment>().single()
        waitFor { dashboard.binding!!.screenTitle.text.isNotEmpty() }

        tap(dashboard.binding!!.includeLoginInput.loginForgottenPassword)
        waitFor { host.childFragmentManager.primaryNavigationFragment is ForgottenPasswordFragment }
        val fragment = host.childFragmentManager.primaryNavigationFragment as ForgottenPasswordFragment
        typeInto(fragment.binding!!.fpUsername, "eva@example.com")
        tap(fragment.binding!!.fpSubmit)
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }

        // The latest dialog is cast as nullable, so a missing dialog fails the assertion with the
        // screen's texts, not with a cast error.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog?
        assertTrue(shown(fragment), dialog?.isShowing == true)
        val message = dialog!!.findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertTrue(message, message.contains("eva@example.com"))
    }

    /** Facebook sign-in (job 13): the SDK, initialised by its provider, starts its login activity. */
    @Test
    fun facebookSignInStartsTheSdkLogin() {
        // Providers must start before the screen is hosted, so the Facebook SDK is initialised
        // when the button is clicked.
        testing.startProviders()
        val fragment = host(AuthDashboardFragment(), R.id.authDashboard, bundleOf("screenState" to AuthScreenState.LOGIN))
        fragment.binding!!.dashFbLogin.performClick()

        // Robolectric records started intents instead of launching them. This returns the next
        // one, or null if none was started.
        val started = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(com.facebook.FacebookActivity::class.java.name, started?.component?.className)
    }

    /** Google sign-in (job 14): the served play-services-auth's sign-in intent starts. */
    @Test
    fun googleSignInStartsTheSignInIntent() {
        val fragment = host(AuthDashboardFragment(), R.id.authDashboard, bundleOf("screenState" to AuthScreenState.LOGIN))
        fragment.binding!!.dashGoogleLogin.performClick()

        val started = shadowOf(fragment.requireActivity()).nextStartedActivity
        // Only the package prefix of the started class is checked.
        assertTrue(started?.toString(), started?.component?.className.orEmpty().startsWith("com.google.android.gms.auth.api.signin"))
    }
}
