package cz.ixlatia.premium.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import com.sezamo.app.R
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.User
import cz.ixlatia.domain.model.premium.PremiumBenefit
import cz.ixlatia.domain.model.premium.PremiumBenefits
import cz.ixlatia.domain.model.premium.PremiumInfo
import cz.ixlatia.domain.model.premium.PremiumMembershipType
import cz.ixlatia.domain.model.premium.PremiumState
import cz.ixlatia.domain.model.premium.PremiumType
import cz.ixlatia.domain.model.premium.PremiumUserInfo
import cz.ixlatia.domain.repository.UserRepository
import cz.ixlatia.framework.usecases.premium.PremiumInfoProvider
import cz.ixlatia.framework.usecases.premium.PremiumProfileProvider
import cz.ixlatia.premium.ui.entity.MembershipResult
import io.reactivex.Flowable
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import cz.ixlatia.premium.vm.MembershipResultViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import testing.hostGraph
import testing.texts

/**
 * After a membership is activated (job 92), the result screen, opened through the app's content
 * graph, shows the activated membership, when the benefits start and the benefits themselves, with
 * the button back to shopping. The premium data layer is not in the build yet, so the test provides
 * the user and the premium info, and the view model as PremiumModule defines it.
 */
@RunWith(RobolectricTestRunner::class)
class MembershipResultFragmentTest {

    private val premiumUser = PremiumUserInfo(
        active = true, wasActive = false, premiumMembershipType = PremiumMembershipType.MONTHLY,
        premiumType = PremiumType.PAID, premiumSince = 1_700_000_000_000L, premiumUntil = 1_702_592_000_000L,
        recurrentPaymentDate = 1_702_592_000_000L, failedRecurrentPremiumPayment = false, lastActivePremium = 0L,
        showExpiredMembership = false, premiumState = PremiumState.Active, remainingDays = 30,
        premiumProfileEnabled = false, firstTimePremium = true,
    )

    /** The user repository answers the signed-in user alone; the screen reads nothing else from it. */
    private val users = Proxy.newProxyInstance(
        UserRepository::class.java.classLoader, arrayOf(UserRepository::class.java),
    ) { _, method, _ ->
        check(method.name == "getUser") { method.name }
        Flowable.just(User(id = 7, name = "Jana", premiumUserInfo = premiumUser))
    } as UserRepository

    private val info = PremiumInfoProvider {
        Flowable.just(Resource.Success(PremiumInfo(checkoutBenefits = PremiumBenefits(
            primary = listOf(PremiumBenefit("Free delivery", null, "Free delivery on every order", null)),
        ))))
    }

    private val profile = PremiumProfileProvider { Flowable.empty() }

    private val modules = module {
        single { users }
        single { info }
        single { profile }
        viewModel { params -> MembershipResultViewModel(get(), get(), get(), params.get()) }
    }

    @After
    fun unload() = unloadKoinModules(modules)

    @Test
    fun activationShowsTheActiveMembershipAndItsBenefits() {
        loadKoinModules(modules)
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        val host = hostGraph(R.id.membershipResult, bundleOf("result" to MembershipResult.ACTIVATION), graphId = R.navigation.content_navigation_nav_graph)

        val view = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        val recycler = view.findViewById<RecyclerView>(R.id.recycler)!!
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 4000)
        val texts = texts(recycler)
        assertTrue(texts.toString(), "Monthly membership is active" in texts)
        assertTrue(texts.toString(), "Free delivery on every order" in texts)
        assertTrue(texts.toString(), texts.any { it.startsWith("You can use the benefits from ") })
        val button = view.findViewById<TextView>(R.id.button)!!
        assertTrue(button.visibility == View.VISIBLE && button.text.toString() == "Go shopping")
    }
}
