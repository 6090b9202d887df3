package cz.ixlatia.app.ui.voucher

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import backend.BackendStub
import backend.appRetrofit
import backend.call
import backend.register
import com.sezamo.app.R
import cz.ixlatia.api.IxlatiaService
import cz.ixlatia.api.MobileApi
import cz.ixlatia.app.ui.components.confirmation.ConfirmationBoxView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import testing.hostGraph
import testing.waitFor

/**
 * Applying a voucher (job 84): the apply screen, opened through the app's content graph with the
 * code of a voucher link and its view model from the app's Koin, redeems the code with the voucher
 * repository (`use-voucher` at the backend stand-in) and goes on to the success screen with the
 * service's message; the customer's credit history holds the voucher.
 */
@RunWith(RobolectricTestRunner::class)
class ApplyVoucherFragmentTest {

    private val stub = BackendStub.start(0)
    private val token = register(stub, "voucher@example.com")
    private val retrofit = appRetrofit(stub, token)

    private val modules = module {
        single<Retrofit> { retrofit }
        single { IxlatiaService(retrofit.create(MobileApi::class.java)) }
    }

    @After
    fun stop() {
        unloadKoinModules(modules)
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    @Test
    fun aVoucherCodeIsRedeemedAndTheSuccessScreenShowsTheMessage() {
        loadKoinModules(modules)
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        val host = hostGraph(R.id.applyVoucher, bundleOf("code" to "WELCOME10"), graphId = R.navigation.content_navigation_nav_graph)

        host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.insert)!!.performClick()
        val title = waitFor {
            (host.childFragmentManager.primaryNavigationFragment as? ApplyVoucherSuccessFragment)?.view
                ?.findViewById<ConfirmationBoxView>(R.id.confirmationBox)?.findViewById<TextView>(R.id.title)?.text?.toString()
        }
        assertEquals("Credits added", title)
        assertEquals("Voucher WELCOME10", call(stub, token, "GET", "credit/history")["creditHistoryItems"][0]["reason"].asText())
    }
}
