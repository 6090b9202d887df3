/*
 * Opens the bank redirect screen through a navigation host that starts at the order review,
 * passing the bank's URL as the provider argument, and checks that the web view loaded it. It then
 * asks the web view's client about two addresses. One is a further page on the bank's host, which
 * the web view keeps. The other uses the checkout's return scheme, which the client intercepts: it
 * goes back to the order review and leaves the return address in that entry's saved state, read
 * back through the result converter. The main looper is idled after each navigation before
 * anything is inspected.
 */
package cz.ixlatia.app.ui.order

import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import com.sezamo.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.hostGraph

/**
 * The bank redirect payment, opened from the order review as the app navigates to it, loads the
 * bank's page and hands the bank's return address back to the order review.
 */
@RunWith(RobolectricTestRunner::class)
class DirectPaymentWebViewFragmentTest {

    @Test
    fun loadsTheBanksPageAndHandsBackItsReturn() {
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        val host = hostGraph(R.id.orderReview, plain = listOf(R.id.orderReview))
        host.navController.navigate(R.id.toDirectPaymentWebView, bundleOf("providerUrl" to "https://bank.example/pay/7"))
        // Runs the queued navigation so the payment fragment and its view exist before they are
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()

        val fragment = host.childFragmentManager.primaryNavigationFragment as DirectPaymentWebViewFragment
        val web = fragment.requireView().findViewById<WebView>(R.id.paymentWebView)!!
        assertEquals("https://bank.example/pay/7", shadowOf(web).lastLoadedUrl)

        val client = shadowOf(web).webViewClient
        // False means the web view loads the address itself; true means the client took it over.
        assertFalse(client.shouldOverrideUrlLoading(web, request("https://bank.example/pay/7/confirm")))
        assertTrue(client.shouldOverrideUrlLoading(web, request("everifincheckout://return?status=paid")))
        // Lets the navigation the client started settle before the destination is checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.orderReview, host.navController.currentDestination!!.id)
        val converter = DirectPaymentResultBundleConverter()
        // After the pop, the current entry is the order review, and the result sits under the
        // converter's key.
        val result = host.navController.currentBackStackEntry!!.savedStateHandle.get<Bundle>(converter.keyName())!!
        assertEquals("everifincheckout://return?status=paid", converter.fromBundle(result).redirectUrl)
    }

    /**
     * A main-frame GET with no gesture, redirect or headers, so the client's answer depends on the
     * address.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }
}
