package cz.ixlatia.app.ui.address

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavGraph
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import backend.BackendStub
import backend.appRetrofit
import backend.register
import com.sezamo.app.R
import cz.ixlatia.api.ConfigService
import cz.ixlatia.api.IxlatiaService
import cz.ixlatia.api.MobileApi
import cz.ixlatia.api.StoreApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.texts

/**
 * Choosing how to receive the order (job 62): the address type screen, opened as the root graph's
 * address setup with the view model from the app's Koin definitions, against the backend stand-in.
 * It lists the address benefits the backend's placeholders carry, and "enter a delivery address"
 * leads to the address form.
 */
@RunWith(RobolectricTestRunner::class)
class AddressTypeFragmentTest {

    private val stub = BackendStub.start(0)
    private val retrofit = appRetrofit(stub, register(stub, "ann@example.com"))
    private val modules = module {
        single<IxlatiaService> { IxlatiaService(retrofit.create(MobileApi::class.java)) }
        single<StoreApi> { StoreApi(retrofit.create(ConfigService::class.java)) }
    }

    @After
    fun stop() {
        unloadKoinModules(modules)
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    @Test
    fun benefitsComeFromTheBackendAndManualEntryOpensTheAddressForm() {
        loadKoinModules(modules)
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val navController = host.navController
        val graph = navController.navInflater.inflate(R.navigation.root_nav)
        // The address form is not in this build: a plain fragment stands at its destination.
        ((graph.findNode(R.id.setupAddress) as NavGraph).findNode(R.id.addressInput) as FragmentNavigator.Destination).setClassName(Fragment::class.java.name)
        graph.setStartDestination(R.id.setupAddress)
        navController.setGraph(graph, bundleOf("showSkipButton" to false))
        shadowOf(Looper.getMainLooper()).idle()

        val screen = host.childFragmentManager.primaryNavigationFragment as AddressTypeFragment
        val deadline = System.currentTimeMillis() + 10_000
        var texts = emptyList<String>()
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            screen.requireView().run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1920) }
            texts = texts(screen.binding!!.benefitsList)
            if (texts.isNotEmpty()) break
            Thread.sleep(20)
        }
        assertTrue(texts.toString(), texts.any { it.startsWith("Free delivery from") })

        screen.binding!!.buttonSelectManually.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.addressInput, navController.currentDestination!!.id)
    }
}
