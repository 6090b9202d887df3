/*
 * After each page finishes loading, runs three separate scripts in the WebView. They set 8px left
 * and right padding on the document body and paint its background white.
 */
package cz.ixlatia.app.ui.product.adapters.tabs.productInfo

import android.webkit.WebView
import android.webkit.WebViewClient

class ScriptPaddingWebViewClient : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)

        // Each script is queued independently with a null callback, so its result is ignored and
        // one failing script does not stop the others.
        view.evaluateJavascript(
            "javascript:(function(){ document.body.style.paddingLeft = '8px'})();",
            null
        )
        view.evaluateJavascript(
            "javascript:(function(){ document.body.style.paddingRight = '8px'})();",
            null
        )
        view.evaluateJavascript(
            "javascript:(function() { document.body.style.backgroundColor=\"white\"; })();",
            null
        )
    }
}
