package cz.ixlatia.app.ui

import android.os.Looper
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import backend.BackendStub
import com.sezamo.app.R
import cz.ixlatia.app.vo.WebViewHeader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 134, a web page in the app: the web destination of the app's graph opens the page it is given
 * in its web view, sending the headers that came with it.
 */
@RunWith(RobolectricTestRunner::class)
class WebFragmentTest {

    private val stub = BackendStub.start(0)

    @After
    fun stop() = stub.stop()

    @Test
    fun opensTheGivenPageWithItsHeaders() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.root_nav).apply { setStartDestination(R.id.web) }
        val page = stub.url() + "help/contacts"
        host.navController.setGraph(
            graph,
            bundleOf("url" to page, "headers" to arrayOf(WebViewHeader("X-Shop", "cz")), "title" to "Contacts"),
        )
        shadowOf(Looper.getMainLooper()).idle()

        val fragment = host.childFragmentManager.primaryNavigationFragment as WebFragment
        val webView = fragment.requireView().findViewById<WebView>(R.id.webView)
        assertEquals(page, shadowOf(webView).lastLoadedUrl)
        assertEquals(mapOf("X-Shop" to "cz"), shadowOf(webView).lastAdditionalHttpHeaders)
    }
}
