/*
 * Wraps web addresses into an in-app web view link via buildWebDeepLink, either from an app-scheme
 * webview link or from a plain URL.
 */
package app.deeplink

import android.util.Patterns
import androidx.core.net.toUri
import logging.Logger
import java.util.regex.Pattern

object WebDeeplink : Deeplink() {
    private const val typeId = 12
    private val webviewRegex = "${prefix}(\\?webview)"

    override fun canHandle(url: String) = url.matchesPattern(webviewRegex) || Patterns.WEB_URL.matcher(url).matches()

    override fun createFromUrl(url: String): DeeplinkAction? {
        val matcher = Pattern.compile(webviewRegex).matcher(url)

        // A webview link takes its target and optional title from query params, and yields null
        // without a webview param.
        return if (matcher.find()) {
            val uri = url.toUri()
            val params = getQueryParams(uri)
            val webUrl = params["webview"]

            if (webUrl != null) {
                val title = params["title"]
                val link = buildWebDeepLink(webUrl, title)
                toAction(link.toUri())
            } else {
                null
            }
        } else if (Patterns.WEB_URL.matcher(url).matches()) {
            val link = buildWebDeepLink(url, null)
            toAction(link.toUri())
        } else {
            Logger.log("DeeplinkFactory: Not able to process this WEB deeplink")
            null
        }
    }

    override val type = typeId
}
