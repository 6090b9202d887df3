package cz.ixlatia.app.ui.credits

import android.os.Looper
import androidx.compose.ui.platform.ViewRootForTest
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import com.sezamo.app.R
import cz.ixlatia.app.CreditViewModelFactory
import cz.ixlatia.app.vm.credit.CreditViewModel
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.common.Response.ResponseSource
import cz.ixlatia.domain.model.credit.CreditHistory
import cz.ixlatia.domain.repository.UserRepository
import cz.ixlatia.ds.compose.core.TestComposeHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.lang.reflect.Proxy
import java.util.Date
import testing.hostGraph
import testing.texts

/**
 * The credits screen, hosted by its fragment with the ViewModel from the app's Koin definition: the
 * credit tab asks the repository for the CREDIT history and lists each record's date and amount.
 */
@RunWith(RobolectricTestRunner::class)
class CreditsFragmentTest {

    private val requested = mutableListOf<String>()

    /** The repository answers the credit history alone; the screen calls nothing else. */
    private val repository = Proxy.newProxyInstance(
        UserRepository::class.java.classLoader, arrayOf(UserRepository::class.java),
    ) { _, method, args ->
        check(method.name == "getCreditHistory") { method.name }
        requested += args[0] as String
        Response.Success(
            listOf(CreditHistory(7L, Date(43_200_000L), Date(86_400_000L * 30), 50.0, 1234L, "Missing yoghurt")),
            ResponseSource.REMOTE,
        )
    } as UserRepository

    private val modules = module {
        single { repository }
        viewModel<CreditViewModel>(definition = CreditViewModelFactory())
    }

    @get:Rule
    val compose = TestComposeHost()

    @After
    fun unload() = unloadKoinModules(modules)

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    @Test
    fun creditTabListsTheCreditHistory() {
        loadKoinModules(modules)
        // The start sets the tracker's screen resolver; a resumed fragment reports its screen through it.
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        val fragment = hostGraph(R.id.credits).childFragmentManager.primaryNavigationFragment as CreditsFragment
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        assertEquals(listOf("CREDIT"), requested)
        val root = (fragment.requireView() as android.view.ViewGroup).getChildAt(0) as ViewRootForTest
        // The list composes its rows when it is measured.
        root.measureAndLayoutForTest()
        val texts = texts(root.semanticsOwner.unmergedRootSemanticsNode)
        assertTrue(texts.toString(), "+50.0" in texts)
        assertTrue(texts.toString(), "1. 1. 1970" in texts)
    }
}
