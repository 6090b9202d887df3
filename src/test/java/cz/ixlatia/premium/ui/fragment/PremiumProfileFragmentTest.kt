package cz.ixlatia.premium.ui.fragment

import android.text.format.DateFormat
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStub
import backend.call
import backend.register
import com.sezamo.app.R
import cz.ixlatia.app.AppDirections
import cz.ixlatia.app.auth.AuthManager
import cz.ixlatia.app.ui.premium.PremiumNavigationWrapperFragment
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.hostGraph
import testing.launch
import testing.openPremiumFromProfile
import testing.logIn
import testing.sizedText
import testing.waitUntil
import testing.laidOutVisible
import testing.signedIn
import testing.texts
import testing.waitFor
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * A paid member opens premium (job 90) as the app's navigation opens it, with the app's own Koin
 * against the backend stand-in: the premium graph starts at the premium profile, whose header
 * shows the membership's type and the day it renews.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PremiumProfileFragmentTest {

    private val stub = BackendStub.start(0)

    @After
    fun stop() {
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    @Test
    fun aPaidMemberSeesTheMembershipTypeAndRenewalDate() {
        signedIn(stub, "member@example.com", 90) { token ->
            // the test's own payment call, paid at the drop-in's stand-in
            stub.setPaid(true)
            call(stub, token, "POST", "premium/payment/pay", """{"type":"MONTHLY_PREMIUM"}""")
        }
        // the user row as a sign-in's answer leaves it (a renewal of the session): a paid member
        GlobalContext.get().get<AuthManager>().refreshToken().timeout(10, TimeUnit.SECONDS).blockingFirst()

        val host = hostGraph(R.id.splashFragment, plain = listOf(R.id.splashFragment))
        host.navController.navigate(AppDirections.toPremium())
        val wrapper = waitFor { host.childFragmentManager.primaryNavigationFragment as? PremiumNavigationWrapperFragment }
        val premium = waitFor { wrapper.childFragmentManager.findFragmentById(R.id.fragmentWrapper) as? NavHostFragment }
        val profile = waitFor { premium.childFragmentManager.primaryNavigationFragment as? PremiumProfileFragment }

        // a monthly membership renews 30 days after it was paid
        val renewal = SimpleDateFormat(DateFormat.getBestDateTimePattern(Locale.getDefault(), "ddMMyyyy"), Locale.getDefault())
            .format(Date(System.currentTimeMillis() + 30 * 86_400_000L))
        val recycler = profile.requireView().findViewById<RecyclerView>(R.id.recycler)!!
        val shown = waitFor { laidOutVisible(recycler).let { texts(recycler) }.takeIf { "Renews automatically on $renewal." in it } }
        assertTrue(shown.toString(), "Monthly membership Active" in shown)
    }

    /** From the launcher, a paid member signed in through the login opens the membership from the profile's premium row. */
    @Test
    @Config(qualifiers = "w1080dp-h1920dp")
    fun aMemberOpensTheMembershipFromTheProfile() {
        System.setProperty("sezamo.api.url", stub.url())
        val token = register(stub, "manage@example.com")
        call(stub, token, "POST", "dest/delivery-point/set", """{"deliveryPointId":71}""")
        stub.setPaid(true)
        call(stub, token, "POST", "premium/payment/pay", """{"type":"MONTHLY_PREMIUM"}""")
        stub.setPaid(false)
        val activity = launch()
        activity.logIn("manage@example.com")
        activity.openPremiumFromProfile()
        waitUntil { activity.sizedText("Monthly membership Active") != null }

        assertNotNull(texts(activity.window.decorView).toString(), activity.sizedText("Monthly membership Active"))
    }
}
