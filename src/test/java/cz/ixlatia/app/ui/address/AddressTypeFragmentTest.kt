package cz.ixlatia.app.ui.address

import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.hostGraph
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
        // The address form is not in this build: a plain fragment stands at its destination.
        val host = hostGraph(R.id.setupAddress, bundleOf("showSkipButton" to false), plain = listOf(R.id.addressInput))
        val navController = host.navController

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
