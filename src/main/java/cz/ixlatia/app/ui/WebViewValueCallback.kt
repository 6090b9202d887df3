package cz.ixlatia.app.ui

import android.webkit.ValueCallback

/**
 * Reloads the WebFragment content once a WebView callback delivers its value.
 *
 * @property fragment WebFragment to reload
 */
class WebViewValueCallback(
    private val fragment: WebFragment
) : ValueCallback<Boolean> {

    /**
     * Calls loadContent() on the fragment; the received value is ignored.
     *
     * @param result Received value (ignored)
     */
    override fun onReceiveValue(result: Boolean?) {
        // Reloads for any result, including false or null.
        fragment.loadContent()
    }
}
