package cz.ixlatia.app.ui.profile

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import app.checkout.model.UserEntity
import backend.BackendStub
import backend.register
import backend.hasCustomer
import backend.saveCard
import backend.savedCards
import com.sezamo.app.R
import cz.ixlatia.app.auth.AuthManager
import cz.ixlatia.app.user.UserRepository2
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import cz.ixlatia.domain.repository.ConfigRepository
import org.koin.core.context.GlobalContext
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit
import testing.hostGraph
import testing.signIn
import android.widget.TextView
import cz.ixlatia.app.ui.WebFragment
import cz.ixlatia.app.ui.legal.LegalDocumentsFragment
import testing.texts

/**
 * The profile's account actions, from the buttons of its rows, with the view model from the app's
 * Koin definitions and services against the backend stand-in, the customer signed in (the
 * Application starts after the stand-in): the account buttons, labelled in a column (117), log out
 * (job 19), forget the saved card (119), the legal documents (121), the communication settings
 * (122), delete the account (123) and send feedback by e-mail (124).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class UserProfileActionsTest {

    private val stub = BackendStub.start(0)
    private lateinit var host: androidx.navigation.fragment.NavHostFragment
    private lateinit var screen: UserProfileFragment

    @Before
    fun open() {
        signIn(stub, register(stub, "jana@example.com"))
        // The Facebook SDK, which the log-out signs out of, is initialised by its provider.
        testing.startProviders()
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        KoinJavaComponent.get<UserRepository2>(UserRepository2::class.java).database
            .saveUser(UserEntity(id = 42L, name = "Jana", email = "jana@example.com", hasSavedCard = true))
            .subscribeOn(Schedulers.io()).blockingAwait(5, TimeUnit.SECONDS)
        // What the launcher's view model does at the start: load the API config.
        GlobalContext.get().get<ConfigRepository>().loadApiConfig()
        host = hostGraph(R.id.userProfile)
        screen = host.childFragmentManager.primaryNavigationFragment as UserProfileFragment
    }

    @After
    fun stop() {
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    /** Lets the main looper run (the screen laid out) until [read] gives a value, or ten seconds pass. */
    private fun <T> until(read: () -> T?): T? {
        val deadline = System.currentTimeMillis() + 10_000
        var value: T? = null
        while (System.currentTimeMillis() < deadline && value == null) {
            shadowOf(Looper.getMainLooper()).idle()
            screen.view?.run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 4000) }
            value = read()
            if (value == null) Thread.sleep(20)
        }
        return value
    }

    private fun click(id: Int) = (until { screen.view?.findViewById<View>(id) } ?: error("no row: ${screen.profileViewModel.state.value}")).performClick()

    private fun confirm() = (until { ShadowDialog.getLatestDialog() as? AlertDialog })!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    @Test
    fun logOutEmptiesTheUserStoreAndSignsOut() {
        val auth = KoinJavaComponent.get<AuthManager>(AuthManager::class.java)
        click(R.id.userProfileOthersLogout)
        confirm()
        assertEquals(0, until { auth.state.state.takeIf { it == 0 } })
        assertTrue(until { auth.userStore.observeSearchUsers().blockingFirst().takeIf { it.isEmpty() } } != null)
    }

    @Test
    fun forgetCardRemovesTheSavedCard() {
        saveCard(stub, "jana@example.com", "card-1", "visa", "**** 1111")
        click(R.id.userProfileOthersForgetCard)
        assertTrue(until { true.takeIf { ShadowToast.showedToast("The card was removed.") } } == true)
        assertTrue(savedCards(stub, "jana@example.com").isEmpty())
        // The customer stays signed in.
        assertEquals(2, KoinJavaComponent.get<AuthManager>(AuthManager::class.java).state.state)
    }

    @Test
    fun deleteAccountRemovesTheCustomer() {
        click(R.id.userProfileOthersDeleteAccount)
        confirm()
        assertEquals(true, until { (!hasCustomer(stub, "jana@example.com")).takeIf { it } })
    }

    @Test
    fun feedbackWritesToTheCustomerCare() {
        click(R.id.userProfileFeedbackEmail)
        val sent = until { shadowOf(screen.requireActivity()).nextStartedActivity }!!
        assertEquals(Intent.ACTION_SENDTO, sent.action)
        assertEquals("mailto:care@shop.example", sent.dataString)
    }

    @Test
    fun theAccountButtonsAreLabelledInAColumn() {
        val ids = listOf(R.id.userProfileLanguageSelector, R.id.userProfileOthersApplyVoucher, R.id.userProfileOthersLegal,
            R.id.userProfileOthersLogout, R.id.userProfileOthersDeleteAccount)
        val buttons = until { ids.map { screen.view?.findViewById<TextView>(it) ?: return@until null }.takeIf { it.last().height > 0 } }!!
        assertEquals(listOf("Change language", "Apply a voucher", "Legal documents", "Log out", "Delete account"),
            buttons.map { it.text.toString() })
        // one below the other, each as wide as the row
        buttons.zipWithNext().forEach { (upper, lower) -> assertTrue("${lower.text} under ${upper.text}", lower.top >= upper.bottom) }
        assertTrue(buttons.all { it.left == buttons[0].left && it.width == buttons[0].width })
    }

    @Test
    fun legalListsTheLegalDocuments() {
        click(R.id.userProfileOthersLegal)
        val documents = until {
            (host.childFragmentManager.primaryNavigationFragment as? LegalDocumentsFragment)?.view?.let { view ->
                view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                view.layout(0, 0, 1080, 1920)
                texts(view.findViewById<View>(R.id.documentList)!!).takeIf { it.size >= 2 }
            }
        }
        assertEquals(listOf("Terms and conditions", "Privacy policy"), documents)
    }

    /**
     * The communication settings open in the web view at the address the Remote Config gives. The
     * button shows only in the Czech market, so the test takes the screen's action the button calls.
     */
    @Test
    fun communicationSettingsOpenTheConfiguredPage() {
        until { screen.view?.findViewById<View>(R.id.userProfileOthersLogout) }
        screen.onCommunication()
        val web = until { host.childFragmentManager.primaryNavigationFragment as? WebFragment }!!
        assertTrue(web.requireArguments().getString("url")!!.startsWith("https://shop.example/user/communication-settings"))
    }
}
