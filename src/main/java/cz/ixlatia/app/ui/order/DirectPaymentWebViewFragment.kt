/*
 * Loads a payment provider's page in a WebView and leaves the screen with a result once the page
 * navigates to a URL whose scheme is everifincheckout. onCreateView builds the binding and fails
 * fast if the web view or the toolbar is missing. onViewCreated, which relies on that binding,
 * then sets up the toolbar and WebView and loads providerUrl. PaymentWebViewClient checks every
 * navigation; only the return scheme is handled here, with its full URL wrapped in
 * DirectPaymentResult and passed through setResultAndPopFromFragment using a
 * DirectPaymentResultBundleConverter.
 */
package cz.ixlatia.app.ui.order

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import app.ui.binding4.OrderSectionBinding
import app.ui.binding4.MaterialToolbarBinding
import com.google.android.material.appbar.MaterialToolbar
import com.sezamo.app.R
import cz.ixlatia.app.ui.NavigationFragment
import cz.ixlatia.app.utils.BundleConverter
import cz.ixlatia.app.utils.setResultAndPopFromFragment
import cz.ixlatia.common.disableWebViewLongClick

class DirectPaymentWebViewFragment : NavigationFragment() {

    private val navArgs: DirectPaymentWebViewFragmentArgs by navArgs();

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    private lateinit var binding: OrderSectionBinding;

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflate: View = inflater.inflate(R.layout.screen_direct_payment_webview, container, false);
        val rootLayout = inflate as ConstraintLayout;
        val paymentWebView = ViewBindings.findChildViewById<WebView>(inflate, R.id.paymentWebView);
        if (paymentWebView != null) {
            val toolbar = ViewBindings.findChildViewById<View>(inflate, R.id.toolbar);
            if (toolbar != null) {
                this.binding = OrderSectionBinding(rootLayout, paymentWebView, rootLayout, MaterialToolbarBinding.bind(toolbar), 4);
                return this.binding.rootLayout;
            };
            throw NullPointerException("Missing required view with ID: ".plus(inflate.getResources().getResourceName(R.id.toolbar)));
        };
        throw NullPointerException("Missing required view with ID: ".plus(inflate.getResources().getResourceName(R.id.paymentWebView)));
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState);
        // The binding's extra and view fields are cast back to the toolbar binding and the WebView
        // that were handed to the constructor in onCreateView.
        setupToolbar((this.binding.extra as MaterialToolbarBinding).toolbar as MaterialToolbar, navController, null);
        (this.binding.view as WebView).getSettings().javaScriptEnabled = true;
        (this.binding.view as WebView).setWebViewClient(PaymentWebViewClient());
        (this.binding.view as WebView).disableWebViewLongClick();
        (this.binding.view as WebView).loadUrl(this.navArgs.providerUrl!!);
    }

    public inner class PaymentWebViewClient : WebViewClient() {
        public override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            var uri: Uri? = null;
            // Only the scheme is compared, so any host or path under everifincheckout counts as a
            // return. Every other URL gives false, and the WebView loads it itself.
            val isReturnUrl: Boolean = request.getUrl().getScheme() == "everifincheckout";
            if (isReturnUrl) {
                uri = request.getUrl();
            };
            if (uri != null) {
                val converter = DirectPaymentResultBundleConverter();
                @Suppress("UNCHECKED_CAST")
                this@DirectPaymentWebViewFragment.setResultAndPopFromFragment(converter as BundleConverter<Any>, DirectPaymentResult(request.getUrl().toString()));
            };
            // Returning true for the return URL stops the WebView from trying to load the custom
            // scheme.
            return isReturnUrl;
        }
    }
}
