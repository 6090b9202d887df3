/*
 * After each page finishes loading, runs a script in the WebView that sets 16px padding on all
 * sides of the document body.
 */
package cz.ixlatia.app.ui.product.adapters.tabs.productInfo

import android.webkit.WebView
import android.webkit.WebViewClient

class PaddingWebViewClient : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)

        view.evaluateJavascript(
            "javascript:(function(){ document.body.style.padding = '16px'})();",
            null
        )
    }
}
