package cz.ixlatia.app.ui.profile

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import app.checkout.model.User2
import backend.BackendStub
import backend.appRetrofit
import backend.register
import backend.hasCustomer
import backend.saveCard
import backend.savedCards
import com.sezamo.app.R
import cz.ixlatia.api.ConfigService
import cz.ixlatia.api.IxlatiaService
import cz.ixlatia.api.MobileApi
import cz.ixlatia.api.StoreApi
import cz.ixlatia.api.UserCreditApi
import cz.ixlatia.api.UserService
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
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit
import testing.hostGraph

/**
 * The profile's account actions, from the buttons of its rows, with the view model from the app's
 * Koin definitions against the backend stand-in: log out (job 19), forget the saved card (119),
 * delete the account (123) and send feedback by e-mail (124).
 */
@RunWith(RobolectricTestRunner::class)
class UserProfileActionsTest {

    private val stub = BackendStub.start(0)
    private val retrofit = appRetrofit(stub, register(stub, "jana@example.com"))
    private val modules = module {
        single<IxlatiaService> { IxlatiaService(retrofit.create(MobileApi::class.java)) }
        single<StoreApi> { StoreApi(retrofit.create(ConfigService::class.java)) }
        single<UserService> { UserService(retrofit.create(UserCreditApi::class.java)) }
    }
    private lateinit var screen: UserProfileFragment

    @Before
    fun open() {
        // The Facebook SDK, which the log-out signs out of, is initialised by its provider.
        testing.startProviders()
        loadKoinModules(modules)
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        KoinJavaComponent.get<UserRepository2>(UserRepository2::class.java).database
            .saveUser(User2(id = 42L, name = "Jana", email = "jana@example.com", hasSavedCard = true))
            .subscribeOn(Schedulers.io()).blockingAwait(5, TimeUnit.SECONDS)
        // What the launcher's view model does at the start: load the API config.
        GlobalContext.get().get<ConfigRepository>().loadApiConfig()
        screen = hostGraph(R.id.userProfile).childFragmentManager.primaryNavigationFragment as UserProfileFragment
    }

    @After
    fun stop() {
        unloadKoinModules(modules)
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
        // The log-out that follows the removal can show its own toast within the same turn of the looper.
        assertTrue(until { true.takeIf { ShadowToast.showedToast("The card was removed.") } } == true)
        assertTrue(savedCards(stub, "jana@example.com").isEmpty())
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
}
