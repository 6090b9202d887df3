/*
 * Hosts the app graph's web destination with a url, a header array and a title. The WebView is
 * inspected through its Robolectric shadow, which records the last url and extra headers given to
 * loadUrl. A second test fires the view's download listener with a link no installed activity
 * handles. It checks that the destination and the loaded page stay the same.
 */
package cz.ixlatia.app.ui

import android.webkit.WebView
import androidx.core.os.bundleOf
import backend.BackendStub
import com.sezamo.app.R
import cz.ixlatia.app.vo.WebViewHeader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.hostGraph

/**
 * Job 134, a web page in the app: the web destination of the app's graph opens the page it is given
 * in its web view, sending the headers that came with it.
 */
@RunWith(RobolectricTestRunner::class)
class WebFragmentTest {

    private val stub = BackendStub.start(0)

    /**
     * Stops the backend after each test.
     */
    @After
    fun stop() = stub.stop()

    @Test
    fun opensTheGivenPageWithItsHeaders() {
        val page = stub.url() + "help/contacts"
        val host = hostGraph(R.id.web, bundleOf("url" to page, "headers" to arrayOf(WebViewHeader("X-Shop", "cz")), "title" to "Contacts"))

        val fragment = host.childFragmentManager.primaryNavigationFragment as WebFragment
        val webView = fragment.requireView().findViewById<WebView>(R.id.webView)
        assertEquals(page, shadowOf(webView).lastLoadedUrl)
        // The single WebViewHeader has to reach loadUrl as a one-entry name-to-value map.
        assertEquals(mapOf("X-Shop" to "cz"), shadowOf(webView).lastAdditionalHttpHeaders)
    }

    @Test
    fun aDownloadNoAppCanOpenLeavesThePageShown() {
        val page = stub.url() + "help/contacts"
        val host = hostGraph(R.id.web, bundleOf("url" to page, "headers" to arrayOf(WebViewHeader("X-Shop", "cz")), "title" to "Contacts"))
        val fragment = host.childFragmentManager.primaryNavigationFragment as WebFragment
        val webView = fragment.requireView().findViewById<WebView>(R.id.webView)
        // Makes startActivity throw ActivityNotFoundException when no activity resolves the
        // intent, as for the ftp link below.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)

        shadowOf(webView).downloadListener.onDownloadStart("ftp://files.example.com/leaflet.pdf", "", "", "application/pdf", 0L)
        assertEquals(R.id.web, host.navController.currentDestination!!.id)
        assertEquals(page, shadowOf(webView).lastLoadedUrl)
    }
}
