/*
 * Opens the meal-voucher payment screen through a navigation host, checks that its web view loaded
 * the given payment address, then feeds the web client a return address. The test expects
 * navigation back to the meal vouchers screen with a result bundle. The encoded RedirectUrl
 * carries total=500 and current=200, which are expected as a requested amount of 500.0 and a paid
 * amount of 200.0, with success set.
 */
package cz.ixlatia.app.ui.profile.mealVouchers

import android.os.Bundle
import android.os.Looper
import android.webkit.WebView
import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import com.sezamo.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import results.SodexoPaymentResult
import results.SodexoPaymentResultKey
import testing.hostGraph

/**
 * The meal-voucher web payment, opened from the meal vouchers screen, loads the provider's page and
 * hands back the amounts its return address carries.
 */
@RunWith(RobolectricTestRunner::class)
class SodexoPaymentWebViewFragmentTest {

    @Test
    fun handsBackThePaidAndRequestedAmounts() {
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        val host = hostGraph(R.id.mealVouchers, plain = listOf(R.id.mealVouchers))
        host.navController.navigate(R.id.toSodexoFragment, bundleOf("paymentUrl" to "https://vouchers.example/pay/3"))
        // Runs the queued navigation so the fragment and its view exist before they are looked up.
        shadowOf(Looper.getMainLooper()).idle()

        val fragment = host.childFragmentManager.primaryNavigationFragment as SodexoPaymentWebViewFragment
        val web = fragment.requireView().findViewById<WebView>(R.id.paymentWebView)!!
        assertEquals("https://vouchers.example/pay/3", shadowOf(web).lastLoadedUrl)

        @Suppress("DEPRECATION")
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(
            web, "https://vouchers.example/done?RedirectUrl=https%3A%2F%2Fshop.example%2Fdone%3Ftotal%3D500%26current%3D200"
        )
        // Lets the result delivery and the pop back run before the destination is checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.mealVouchers, host.navController.currentDestination!!.id)
        val key = SodexoPaymentResultKey()
        // Reads the result from the now current entry, the meal vouchers screen, under the key's
        // name.
        val result = host.navController.currentBackStackEntry!!.savedStateHandle.get<Bundle>(key.keyName())!!
        assertEquals(SodexoPaymentResult(paidAmount = 200.0, requestedAmount = 500.0, success = true), key.fromBundle(result))
    }
}
