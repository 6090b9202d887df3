package cz.ixlatia.premium.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.checkout.model.UserEntity
import cz.ixlatia.app.auth.AuthTokenStorage
import backend.BackendRule
import backend.call
import checkout.config.DropInLauncher
import com.adyen.checkout.dropin.service.DropInServiceResult
import com.sezamo.app.R
import cz.ixlatia.app.user.UserRepository2
import cz.ixlatia.app.user.models.PremiumUserInfo
import cz.ixlatia.domain.model.premium.PremiumMembershipType
import cz.ixlatia.domain.model.premium.PremiumType
import cz.ixlatia.premium.service.PremiumAdyenService
import cz.ixlatia.premium.ui.entity.MembershipState
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import premium.PremiumModule
import testing.hostGraph
import testing.laidOutVisible
import testing.signedInWithPlacedOrder
import testing.texts
import testing.waitFor
import java.util.concurrent.TimeUnit

/**
 * The membership screen (job 91), opened in the premium graph with PremiumModule loaded as the
 * premium wrapper loads it, against the backend stand-in: a customer picks a period of the
 * stand-in's prices and activates it through the drop-in (a stand-in: the test makes its payment
 * call), and a member cancels.
 */
@RunWith(RobolectricTestRunner::class)
class MembershipFragmentTest {

    companion object {
        @JvmField
        @ClassRule
        val backend = BackendRule()
    }

    @After
    fun answerUnpaid() {
        DropInLauncher.answer = DropInLauncher.Answer.Cancelled
    }

    private fun open(id: Long, email: String, member: PremiumUserInfo, state: MembershipState): Pair<NavHostFragment, View> {
        GlobalContext.get().get<UserRepository2>().database.saveUser(UserEntity(id = id, name = "Test", email = email, premiumUserInfo = member))
            .subscribeOn(Schedulers.io()).blockingAwait(5, TimeUnit.SECONDS)
        loadKoinModules(PremiumModule.all)
        val host = hostGraph(R.id.membership, bundleOf("membershipState" to state), graphId = R.navigation.premium_nav_graph)
        return host to host.childFragmentManager.primaryNavigationFragment!!.requireView()
    }

    /** The customer's premium at the stand-in, asked with the app's token once the app has renewed it (a payment or a cancel resets the session). */
    private fun premium() = waitFor {
        call(backend.stub, AuthTokenStorage(ApplicationProvider.getApplicationContext()).getToken()!!.token!!, "GET", "premium").path("data").takeIf { !it.isMissingNode }
    }

    private fun shown(view: View) = laidOutVisible(view).filterIsInstance<TextView>().map { it.text.toString() }

    @Test
    fun aCustomerPicksAPeriodAndActivatesIt() {
        signedInWithPlacedOrder(backend.stub, "activate@example.com", 913)
        val (host, view) = open(913, "activate@example.com", PremiumUserInfo(), MembershipState.ACTIVATION)

        // the stand-in's periods, yearly first, and the activate button
        waitFor { shown(view).takeIf { "Monthly" in it && "Yearly" in it } }
        assertTrue(shown(view).toString(), "Activate membership" in shown(view))
        laidOutVisible(view).first { it is TextView && it.text.toString() == "Monthly" }.let { it.parent as View }.performClick()

        DropInLauncher.answer = DropInLauncher.Answer.Finished("Authorised")
        backend.stub.setPaid(true)
        laidOutVisible(view).first { it.id == R.id.button && (it as TextView).text.toString() == "Activate" }.performClick()
        waitFor { host.navController.currentDestination?.takeIf { it.id == R.id.membershipResult } }

        // what the drop-in sends when the card is entered: the monthly membership's payment
        val result = Robolectric.setupService(PremiumAdyenService::class.java).makePaymentsCall(JSONObject())
        assertEquals("Authorised", (result as DropInServiceResult.Finished).result)
        val premium = premium()
        assertEquals("MONTHLY_PREMIUM", premium.path("type").asText())
        assertTrue(premium.path("active").asBoolean())
    }

    @Test
    fun aMemberCancels() {
        val (token, _) = signedInWithPlacedOrder(backend.stub, "cancel@example.com", 914)
        backend.stub.setPaid(true)
        call(backend.stub, token, "POST", "premium/payment/pay", """{"type":"MONTHLY_PREMIUM"}""")
        val member = PremiumUserInfo(active = true, premiumMembershipType = PremiumMembershipType.MONTHLY, premiumType = PremiumType.PAID)
        val (host, view) = open(914, "cancel@example.com", member, MembershipState.CANCEL)

        // the member's savings from the stand-in, then keep or cancel
        waitFor { shown(view).takeIf { "Cancel membership" in it && "Keep" in it } }
        assertTrue(shown(view).toString(), "Time saved" in shown(view))
        laidOutVisible(view).first { it.id == R.id.button && (it as TextView).text.toString() == "Cancel" }.performClick()

        waitFor { host.navController.currentDestination?.takeIf { it.id == R.id.membershipResult } }
        assertEquals(false, premium().path("active").asBoolean(true))
    }
}
