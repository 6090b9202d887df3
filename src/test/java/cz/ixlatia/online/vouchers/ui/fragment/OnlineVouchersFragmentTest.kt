package cz.ixlatia.online.vouchers.ui.fragment

import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import backend.BackendStub
import backend.call
import backend.register
import app.checkout.model.UserEntity
import checkout.config.DropInLauncher
import com.adyen.checkout.dropin.service.DropInServiceResult
import cz.ixlatia.app.user.UserRepository2
import io.reactivex.schedulers.Schedulers
import org.koin.core.context.GlobalContext
import java.util.concurrent.TimeUnit
import com.sezamo.app.R
import cz.ixlatia.app.auth.AuthTokenStorage
import cz.ixlatia.online.vouchers.service.OnlineVouchersAdyenService
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.hostGraph
import testing.laidOutVisible
import testing.texts
import testing.waitFor
import java.util.Date

/**
 * Buying online gift vouchers (job 86): opened as the app opens it (its wrapper loads the vouchers'
 * Koin modules), the screen lists the backend's vouchers; the customer picks one and a count and
 * pays: the drop-in opens with the shop's payment methods, and the drop-in's payment call (the
 * drop-in itself is a stand-in, so the test makes it) orders the chosen voucher and count.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class OnlineVouchersFragmentTest {

    private val stub = BackendStub.start(0)

    @After
    fun stop() {
        DropInLauncher.answer = DropInLauncher.Answer.Cancelled
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    @Test
    fun paysForTheChosenVoucherAndCount() {
        System.setProperty("sezamo.api.url", stub.url())
        val token = register(stub, "gift@example.com")
        AuthTokenStorage(ApplicationProvider.getApplicationContext()).saveToken(token, Date(System.currentTimeMillis() + 3_600_000L))
        // the customer's row, as a login stores it (the success screen names their e-mail)
        GlobalContext.get().get<UserRepository2>().database.saveUser(UserEntity(id = 86L, name = "Test", email = "gift@example.com"))
            .subscribeOn(Schedulers.io()).blockingAwait(5, TimeUnit.SECONDS)
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        val wrapper = hostGraph(R.id.onlineVouchersWrapper, bundleOf("onlineVoucherType" to "gift")).childFragmentManager.primaryNavigationFragment!!
        val inner = wrapper.childFragmentManager.findFragmentById(R.id.voucherFragmentWrapper) as NavHostFragment
        val fragment = inner.childFragmentManager.primaryNavigationFragment as OnlineVouchersFragment

        val options = waitFor {
            laidOutVisible(fragment.requireView()).filterIsInstance<RecyclerView>()
                .firstOrNull { it.id == R.id.recycler && it !== fragment.binding.recycler && (it.adapter?.itemCount ?: 0) == 2 }
        }
        assertTrue(texts(fragment.requireView()).toString(), texts(options).containsAll(listOf("Voucher 10", "Voucher 25")))

        // the second voucher, two of them
        options.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitFor { options.findViewHolderForAdapterPosition(1)?.itemView?.takeIf { it.isSelected } }
        laidOutVisible(fragment.requireView()).first { it.id == R.id.buttonAdd }.performClick()
        // the total is two of the chosen voucher's price (125 each)
        waitFor { texts(fragment.requireView()).takeIf { "2" in it && it.any { text -> text.startsWith("Total 250") } } }

        DropInLauncher.answer = DropInLauncher.Answer.Finished("Authorised")
        stub.setPaid(true)
        fragment.binding.button.performClick()
        waitFor { inner.navController.currentDestination?.takeIf { it.id == R.id.onlineVouchersSuccess } }

        // what the drop-in sends when the card is entered: the order of the chosen voucher and count
        val result = Robolectric.setupService(OnlineVouchersAdyenService::class.java)
            .makePaymentsCall(JSONObject("""{"paymentMethod":{"type":"scheme","encryptedCardNumber":"4111"}}"""))
        assertEquals("Authorised", (result as DropInServiceResult.Finished).result)
        val notification = call(stub, token, "GET", "notifications")[0]
        assertEquals("Your 2 x voucher 25 are on their way", notification.path("text").asText())
    }
}
