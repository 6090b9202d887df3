package cz.ixlatia.app.ui.homepage

import android.os.Looper
import android.view.View
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import backend.BackendStub
import backend.appRetrofit
import backend.register
import com.sezamo.app.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.hostGraph
import retrofit2.Retrofit
import testing.texts

/**
 * The homepage, opened as the content graph's start, shows the sections the backend stand-in
 * gives for a signed-in customer, through the app's Koin definitions (HomepageViewModel in
 * `primary`), the server bottom-sheet message's view model with them.
 */
@RunWith(RobolectricTestRunner::class)
class HomepageFragmentTest {

    private val stub = BackendStub.start(0)
    private val retrofit = appRetrofit(stub, register(stub, "homepage@example.com"))

    private val modules = module {
        single<Retrofit> { retrofit }
    }

    @After
    fun stop() {
        unloadKoinModules(modules)
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    @Test
    fun showsTheHomepageSections() {
        loadKoinModules(modules)
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        val host = hostGraph(R.id.homepage, graphId = R.navigation.content_navigation_nav_graph)

        val fragment = host.childFragmentManager.primaryNavigationFragment as HomepageFragment
        var texts = emptyList<String>()
        val deadline = System.currentTimeMillis() + 15_000
        while (!texts.containsAll(listOf("Categories", "Price hits")) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            fragment.requireView().run {
                measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
                layout(0, 0, 1080, 4000)
            }
            texts = texts(fragment.binding.homepageContent)
        }
        // The product categories section and the sales slider, each under the title the stand-in
        // gives it.
        assertTrue(texts.toString(), texts.containsAll(listOf("Categories", "Price hits")))
    }
}
