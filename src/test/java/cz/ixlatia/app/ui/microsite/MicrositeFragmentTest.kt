package cz.ixlatia.app.ui.microsite

import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import backend.BackendStub
import backend.appRetrofit
import backend.register
import cz.ixlatia.api.MicrositeApi
import cz.ixlatia.api.MicrositeService
import com.google.android.material.appbar.MaterialToolbar
import com.sezamo.app.R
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
 * A microsite, opened at its root-graph destination with its name, shows the title and the
 * widgets the backend stand-in gives for it, through the app's Koin definitions.
 */
@RunWith(RobolectricTestRunner::class)
class MicrositeFragmentTest {

    private val stub = BackendStub.start(0)
    private val retrofit = appRetrofit(stub, register(stub, "microsite@example.com"))

    private val modules = module {
        single<MicrositeService> { MicrositeService(retrofit.create(MicrositeApi::class.java)) }
    }

    @After
    fun stop() {
        unloadKoinModules(modules)
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    @Test
    fun showsTheMicrositesTitleAndHeading() {
        loadKoinModules(modules)
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        val host = hostGraph(R.id.microsite, bundleOf("micrositeName" to "milk"))

        val fragment = host.childFragmentManager.primaryNavigationFragment as MicrositeFragment
        var texts = emptyList<String>()
        val deadline = System.currentTimeMillis() + 10_000
        while ("milk" !in texts && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            fragment.requireView().run {
                measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                layout(0, 0, 1080, 1920)
            }
            texts = texts(fragment.requireView().findViewById<View>(R.id.widgets)!!)
        }
        // The heading widget carries the microsite's name, and the toolbar its title as the remote
        // source maps it (capitalized).
        assertTrue(texts.toString(), "milk" in texts)
        val toolbar = fragment.requireView().findViewById<View>(R.id.toolbar) as MaterialToolbar
        assertEquals("Milk", toolbar.title)
    }
}
