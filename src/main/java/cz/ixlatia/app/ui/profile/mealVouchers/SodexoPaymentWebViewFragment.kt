/*
 * Hosts the Sodexo payment page in a WebView and reads the outcome from the URLs it navigates to.
 * An address containing "stravenky/error" pops with a failed result. One carrying a RedirectUrl
 * parameter is URL-decoded and searched for the total and current query values. If both are
 * present, it pops with a successful result holding them; otherwise the result is failed. The view
 * binding exists only between onCreateView and onDestroy, and the later lifecycle steps rely on
 * it.
 */
package cz.ixlatia.app.ui.profile.mealVouchers

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.fragment.navArgs
import cz.ixlatia.app.ui.NavigationFragment
import cz.ixlatia.common.disableWebViewLongClick
import cz.ixlatia.app.utils.setResultAndPopFromFragment
import cz.ixlatia.app.utils.BundleConverter
import results.SodexoPaymentResult
import results.SodexoPaymentResultKey
import logging.Logger
import java.net.URLDecoder
import bindings.ScreenSodexoWebViewFragmentBinding

@Suppress("UNCHECKED_CAST")
class SodexoPaymentWebViewFragment : NavigationFragment() {

    /**
     * Nullable so it can be released in onDestroy; the !! uses assume onCreateView has already
     * run.
     */
    private var binding: ScreenSodexoWebViewFragmentBinding? = null

    private val navArgs: SodexoPaymentWebViewFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so the binding is already inflated here.
        setupToolbar(binding!!.toolbar.toolbar, navController, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = ScreenSodexoWebViewFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // JavaScript is turned on because the payment page is loaded as a live web page in this
        // view.
        binding?.paymentWebView!!.settings.javaScriptEnabled = true
        binding?.paymentWebView!!.webViewClient = object : WebViewClient() {
            // Every navigation comes through here, so a matching URL ends the screen before the
            // page's own redirect completes.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url != null) {
                    if (url.contains("stravenky/error")) {
                        this@SodexoPaymentWebViewFragment.setResultAndPopFromFragment(
                            SodexoPaymentResultKey() as BundleConverter<Any>,
                            // failed payment
                            SodexoPaymentResult(success = false)
                        )
                    } else {
                        // Only the part after the first "RedirectUrl=" is used. A URL without it
                        // sets no result and just keeps loading.
                        val urlSplit = url.split("RedirectUrl=")
                        if (urlSplit.size > 1) {
                            val rawUrl = urlSplit[1]
                            Logger.log("RedirectUrl: $rawUrl")
                            val uri = Uri.parse(URLDecoder.decode(rawUrl))
                            val total = uri.getQueryParameter("total")?.toDouble()
                            val current = uri.getQueryParameter("current")?.toDouble()
                            // The result needs both values; if either parameter is missing, the
                            // payment is reported as failed.
                            if (total != null && current != null) {
                                this@SodexoPaymentWebViewFragment.setResultAndPopFromFragment(
                                    SodexoPaymentResultKey() as BundleConverter<Any>,
                                    SodexoPaymentResult(current, total, true)
                                )
                            } else {
                                this@SodexoPaymentWebViewFragment.setResultAndPopFromFragment(
                                    SodexoPaymentResultKey() as BundleConverter<Any>,
                                    // failed payment
                                    SodexoPaymentResult(success = false)
                                )
                            }
                        }
                    }
                    // The URL is loaded here even after a result is set, because returning true
                    // below stops the WebView from loading it itself.
                    view?.loadUrl(url)
                }
                return true
            }
        }
        binding!!.paymentWebView.disableWebViewLongClick()
        // paymentUrl is the argument PaymentResultHandler puts in the bundle when it navigates
        // here.
        binding!!.paymentWebView.loadUrl(navArgs.paymentUrl)
    }
}
