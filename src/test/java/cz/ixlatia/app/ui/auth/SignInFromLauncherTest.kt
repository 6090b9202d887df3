package cz.ixlatia.app.ui.auth

import android.view.View
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.checkout.model.UserEntity
import backend.BackendRule
import backend.call
import backend.placeOrder
import backend.register
import com.sezamo.app.R
import cz.ixlatia.app.auth.AuthTokenStorage
import cz.ixlatia.app.ui.IxlatiaActivity
import cz.ixlatia.app.ui.tutorial.TutorialFragment
import cz.ixlatia.app.user.UserRepository2
import cz.ixlatia.domain.model.premium.PremiumState
import cz.ixlatia.domain.model.premium.PremiumType
import cz.ixlatia.app.vo.AuthScreenState
import java.util.Date
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testing.texts
import testing.waitUntil

/**
 * The start and sign-in from the launcher (jobs 9 to 15), through the Application and the app's own
 * Koin against the backend stand-in, with the manifest's startup providers run first as on a
 * device: a returning user (country saved) comes to the tutorial and signs in from there.
 */
@RunWith(RobolectricTestRunner::class)
class SignInFromLauncherTest {

    companion object {
        @ClassRule @JvmField
        val backend = BackendRule()
    }

    private lateinit var activity: IxlatiaActivity

    private fun launch(link: String? = null): IxlatiaActivity {
        activity = testing.launch(link)
        return activity
    }

    private fun destination() = activity.navController.currentDestination?.id

    /** The screen on show, or the nested graph it starts (the address type's setupAddress). */
    private fun landed() = activity.navController.currentDestination?.let { if (it.parent?.id == R.id.setupAddress) R.id.setupAddress else it.id }

    private inline fun <reified F : Fragment> screen(): F? =
        activity.supportFragmentManager.findFragmentById(R.id.mainNavigationFragment)!!
            .childFragmentManager.fragments.filterIsInstance<F>().firstOrNull()

    /** The user row the app reads the user's name, labels and membership from. */
    private fun userRow(): UserEntity = GlobalContext.get().get<UserRepository2>().database.observeUser()
        .filter { !it.isEmpty() }.map { it.get()!! }.timeout(5, TimeUnit.SECONDS).blockingFirst()

    private fun name(id: Int?) = id?.let { activity.resources.getResourceEntryName(it) }

    /** Signs in on the login dashboard as the customer [email]. */
    private fun logIn(fragment: AuthDashboardFragment, email: String) {
        val form = fragment.binding!!.includeLoginInput
        form.loginMailEdit.setText(email)
        form.loginPassEdit.setText("secret1A")
        waitUntil { form.loginSubmit.isEnabled }
        form.loginSubmit.performClick()
    }

    /** From the tutorial, the login dashboard in the given state. */
    private fun dashboard(state: AuthScreenState): AuthDashboardFragment {
        waitUntil { destination() == R.id.tutorialFragment && screen<TutorialFragment>()?.view != null }
        assertEquals(name(R.id.tutorialFragment), name(destination()))
        (if (state == AuthScreenState.LOGIN) screen<TutorialFragment>()!!.binding!!.login
        else screen<TutorialFragment>()!!.binding!!.register).performClick()
        waitUntil { screen<AuthDashboardFragment>()?.binding != null }
        return screen<AuthDashboardFragment>()!!
    }

    /** A customer with a saved pickup point goes on to the content once the login has loaded the cart. */
    @Test
    fun aRegisteredCustomerLogsInAndGoesOn() {
        call(backend.stub, register(backend.stub, "login@example.com"), "POST", "dest/delivery-point/set", """{"deliveryPointId":71}""")
        launch()
        logIn(dashboard(AuthScreenState.LOGIN), "login@example.com")
        waitUntil { destination() != R.id.authDashboard }

        assertEquals(name(R.id.mainContent), name(landed()))
    }

    /** A customer who has ordered logs in to the content. */
    @Test
    fun aCustomerWithAnOrderLogsIn() {
        placeOrder(backend.stub, register(backend.stub, "ordered@example.com"))
        launch()
        logIn(dashboard(AuthScreenState.LOGIN), "ordered@example.com")
        waitUntil { destination() != R.id.authDashboard }

        assertEquals(name(R.id.mainContent), name(landed()))
    }

    /** A login writes the user row from its answer: a paid member's name, e-mail and membership. */
    @Test
    fun aMembersLoginLeavesTheUserRow() {
        val token = register(backend.stub, "member@example.com")
        backend.stub.setPaid(true)
        call(backend.stub, token, "POST", "premium/payment/pay", """{"type":"MONTHLY_PREMIUM"}""")
        backend.stub.setPaid(false)
        launch()
        logIn(dashboard(AuthScreenState.LOGIN), "member@example.com")
        waitUntil { destination() != R.id.authDashboard }

        val user = userRow()
        assertEquals("Test" to "member@example.com", user.name to user.email)
        assertEquals(PremiumType.PAID, user.premiumUserInfo!!.premiumType)
        assertEquals(PremiumState.Active, user.premiumUserInfo!!.premiumState)
        assertTrue(user.premiumUserInfo!!.premiumSince > 0)
        assertEquals(true, GlobalContext.get().get<UserRepository2>().isCurrentUserPremium.timeout(5, TimeUnit.SECONDS).blockingFirst())
    }

    @Test
    fun aGuestGoesOnToTheAddressType() {
        launch()
        waitUntil { screen<TutorialFragment>()?.binding?.guestLogin?.visibility == View.VISIBLE }
        screen<TutorialFragment>()!!.binding!!.guestLogin.performClick()
        waitUntil { screen<GuestLoginBottomSheetDialog>()?.dialog?.findViewById<View>(R.id.loginAsGuest) != null }
        screen<GuestLoginBottomSheetDialog>()!!.requireDialog().findViewById<View>(R.id.loginAsGuest)!!.performClick()
        waitUntil { landed() == R.id.setupAddress }

        // A guest may skip the address.
        assertEquals(name(R.id.setupAddress), name(landed()))
        assertEquals(true, activity.navController.currentBackStackEntry!!.arguments!!.getBoolean("showSkipButton", false))
        // The guest login's user row.
        assertTrue(userRow().isGuestUser)
    }

    @Test
    fun aSignedInStartReachesTheContent() {
        val token = register(backend.stub, "start@example.com")
        call(backend.stub, token, "POST", "dest/delivery-point/set", """{"deliveryPointId":71}""")
        AuthTokenStorage(ApplicationProvider.getApplicationContext()).saveToken(token, Date(System.currentTimeMillis() + 3_600_000L))
        launch()
        waitUntil { destination() == R.id.mainContent }

        assertEquals(name(R.id.mainContent), name(destination()))
    }

    @Test
    fun registrationShowsItsSuccessSheet() {
        launch()
        val fragment = dashboard(AuthScreenState.REGISTER)
        waitUntil { fragment.binding!!.includeRegisterInput.root.visibility == View.VISIBLE }
        val form = fragment.binding!!.includeRegisterInput
        form.registerNameEdit.setText("Petr Novak")
        form.registerMailEdit.setText("petr@example.com")
        // A short password first: the helper names what is missing; then a strong one, and Register
        // is enabled once the server has checked it.
        form.registerPassEdit.setText("abc")
        waitUntil { fragment.binding!!.registrationForm.passwordLayout.error != null }
        assertEquals(fragment.getString(R.string.password_check_min_characters), fragment.binding!!.registrationForm.passwordLayout.error.toString())
        form.registerPassEdit.setText("Secret12!")
        waitUntil { form.buttonRegister.isEnabled }
        assertTrue(texts(fragment.requireView()).toString(), form.buttonRegister.isEnabled)
        form.buttonRegister.performClick()
        waitUntil { screen<RegistrationSuccessBottomDialog>()?.dialog?.isShowing == true }

        val sheet = screen<RegistrationSuccessBottomDialog>()!!
        assertEquals(name(R.id.registrationSuccess), name(destination()))
        assertTrue(texts(sheet.requireDialog().window!!.decorView).contains("petr@example.com"))
    }

    /** A link opened while signed out is kept through the login, and its screen opens after it (job 10). */
    @Test
    fun aStoredLinkOpensAfterTheLogin() {
        register(backend.stub, "link@example.com")
        launch("https://shop.example/1234-cherry-tomatoes-250g")
        waitUntil { screen<AuthDashboardFragment>()?.binding != null || screen<TutorialFragment>()?.binding != null }
        val fragment = screen<AuthDashboardFragment>() ?: dashboard(AuthScreenState.LOGIN)
        logIn(fragment, "link@example.com")
        waitUntil { destination() == R.id.productDetail }

        assertEquals(name(R.id.productDetail), name(destination()))
        assertEquals(1234L, activity.navController.currentBackStackEntry!!.arguments!!.getLong("productId"))
    }
}
