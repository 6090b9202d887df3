package cz.ixlatia.premium.ui.fragment

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.appRetrofit
import testing.signedInWithPlacedOrder
import com.sezamo.app.R
import cz.ixlatia.api.premium.PremiumApi
import cz.ixlatia.api.premium.PremiumApiService
import cz.ixlatia.app.auth.AuthManager
import cz.ixlatia.domain.repository.PremiumRepository
import cz.ixlatia.framework.sources.PremiumRemoteSourceImpl
import cz.ixlatia.framework.usecases.premium.OnlineVoucherConfigProvider
import cz.ixlatia.framework.usecases.premium.PremiumLandingPageProvider
import cz.ixlatia.framework.usecases.premium.impls.OnlineVoucherConfigImpl
import cz.ixlatia.framework.usecases.premium.impls.PremiumLandingPageImpl
import cz.ixlatia.premium.repo.impls.PremiumRepositoryImpl2
import cz.ixlatia.premium.vm.MembershipViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import providers.PremiumVoucherConfigProvider
import testing.hostGraph
import testing.texts
import testing.waitFor

/**
 * Opening premium as a non-member (job 89) starts the premium graph at the landing page, which
 * shows the sections of the backend's landing-page structure in its order, ending with its button.
 * PremiumModule is not in the build yet, so the test defines the landing's chain as it does.
 */
@RunWith(RobolectricTestRunner::class)
class DynamicLandingFragmentTest {

    companion object {
        @JvmField
        @ClassRule
        val backend = BackendRule()
    }

    private val token by lazy { signedInWithPlacedOrder(backend.stub, "landing@example.com", 89).first }
    private val modules = module {
        single<PremiumRepository> {
            PremiumRepositoryImpl2(
                PremiumRemoteSourceImpl(PremiumApiService(appRetrofit(backend.stub, token).create(PremiumApi::class.java))),
                PremiumVoucherConfigProvider(get()),
                get<AuthManager>(),
            )
        }
        single<PremiumLandingPageProvider> { PremiumLandingPageImpl(get()) }
        single<OnlineVoucherConfigProvider> { OnlineVoucherConfigImpl(get()) }
        viewModel { MembershipViewModel(get(), get(), get(), get(), get(), get()) }
    }

    @After
    fun unload() = unloadKoinModules(modules)

    @Test
    fun aNonMemberSeesTheLandingPagesSections() {
        token
        loadKoinModules(modules)
        val host = hostGraph(R.id.dynamicLandingFragment, graphId = R.navigation.premium_nav_graph)

        val recycler = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(R.id.recycler)!!
        waitFor { recycler.adapter!!.itemCount.takeIf { it > 0 } }
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 4000)
        val rows = (0 until recycler.childCount).map { recycler.getChildAt(it) }
        val shown = rows.filter { it !is RecyclerView }.flatMap { texts(it) }.filter { it.isNotEmpty() }
        assertTrue(shown.toString(), shown[1].endsWith(" a month"))
        assertEquals(
            listOf("Premium", "Benefits", "Free delivery", "On every order", "Premium slots", "Slots kept for members", "Member prices", "Become a member"),
            shown.filterIndexed { i, _ -> i != 1 },
        )
        assertTrue(recycler.getChildAt(recycler.childCount - 1) is Button)

        // The member prices' products come as a carousel row.
        assertEquals(1, rows.count { it is RecyclerView })
    }
}
