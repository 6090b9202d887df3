package cz.ixlatia.premium.ui.fragment

import android.text.format.DateFormat
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import checkout.config.DropInLauncher
import com.sezamo.app.R
import cz.ixlatia.app.AppDirections
import cz.ixlatia.app.auth.AuthManager
import cz.ixlatia.app.ui.premium.PremiumNavigationWrapperFragment
import cz.ixlatia.premium.service.PremiumAdyenService
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.hostGraph
import testing.laidOutVisible
import testing.signedInWithPlacedOrder
import testing.texts
import testing.waitFor
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * A customer buys the membership from the premium landing (jobs 89, 91, 92), through the app's
 * navigation and Koin against the backend stand-in: "Become a member" opens the membership, the
 * drop-in (a stand-in: the test makes its payment call, paid) activates it, and the result shows
 * the membership's type and the day its benefits start, from the user row the renewed session
 * brings.
 */
@RunWith(RobolectricTestRunner::class)
class MembershipResultFragmentTest {

    companion object {
        @JvmField
        @ClassRule
        val backend = BackendRule()
    }

    @After
    fun answerUnpaid() {
        DropInLauncher.answer = DropInLauncher.Answer.Cancelled
        backend.stub.setPaid(false)
    }

    private fun shown(view: android.view.View) = laidOutVisible(view).filterIsInstance<TextView>().map { it.text.toString() }

    @Test
    fun aCustomerBuysTheMembershipFromTheLanding() {
        signedInWithPlacedOrder(backend.stub, "buy@example.com", 92)
        // the user row as a sign-in's answer leaves it (a renewal of the session)
        GlobalContext.get().get<AuthManager>().refreshToken().timeout(10, TimeUnit.SECONDS).blockingFirst()
        val host = hostGraph(R.id.splashFragment, plain = listOf(R.id.splashFragment))
        host.navController.navigate(AppDirections.toPremium())
        val wrapper = waitFor { host.childFragmentManager.primaryNavigationFragment as? PremiumNavigationWrapperFragment }
        val premium = waitFor { wrapper.childFragmentManager.findFragmentById(R.id.fragmentWrapper) as? NavHostFragment }
        val landing = waitFor { premium.childFragmentManager.primaryNavigationFragment as? DynamicLandingFragment }

        // the landing's "Become a member" opens the membership's activation
        val join = waitFor { laidOutVisible(landing.requireView()).firstOrNull { it is TextView && it.text.toString() == "Become a member" } }
        join.performClick()
        waitFor { premium.navController.currentDestination?.takeIf { it.id == R.id.membership } }
        val membership = premium.childFragmentManager.primaryNavigationFragment!!.requireView()
        waitFor { shown(membership).takeIf { "Monthly" in it } }
        laidOutVisible(membership).first { it is TextView && it.text.toString() == "Monthly" }.let { it.parent as android.view.View }.performClick()
        DropInLauncher.answer = DropInLauncher.Answer.Finished("Authorised")
        backend.stub.setPaid(true)
        laidOutVisible(membership).first { it.id == R.id.button && (it as TextView).text.toString() == "Activate" }.performClick()
        waitFor { premium.navController.currentDestination?.takeIf { it.id == R.id.membershipResult } }
        // what the drop-in sends when the card is entered: the monthly membership's payment
        Robolectric.setupService(PremiumAdyenService::class.java).makePaymentsCall(JSONObject())

        val result = premium.childFragmentManager.primaryNavigationFragment!!.requireView()
        val today = SimpleDateFormat(DateFormat.getBestDateTimePattern(Locale.getDefault(), "ddMMyyyy"), Locale.getDefault()).format(Date())
        val recycler = result.findViewById<RecyclerView>(R.id.recycler)!!
        val shown = waitFor { laidOutVisible(recycler).let { texts(recycler) }.takeIf { "You can use the benefits from $today." in it } }
        assertTrue(shown.toString(), "Monthly membership is active" in shown)
    }
}
