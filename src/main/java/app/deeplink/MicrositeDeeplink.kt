/*
 * Recognizes microsite links in two forms, a ?microsite query or the build's theme path pattern,
 * and rewrites both into the microsite deeplink with a single micrositeName parameter.
 * createFromUrl checks the theme pattern again to decide how the name is extracted.
 */
package app.deeplink

import androidx.core.net.toUri

object MicrositeDeeplink : Deeplink() {

    private val micrositeRegex: String = ThemeRegexProvider.resolveDefault()
    override fun canHandle(url: String): Boolean {
        // The (?!_) lookahead keeps ?microsite_from_categories from matching here, leaving such
        // links to MicrositeCategoryDeeplink.
        return matchesPattern(url, "(\\?microsite)(?!_)") || matchesPattern(url, micrositeRegex)
    }

    override fun createFromUrl(url: String): DeeplinkAction {
        // For theme-path links the name is the last path segment of the URL in the webview
        // parameter, if present, else of the incoming URL, so .../x/summer gives summer.
        val micrositeName = if (matchesPattern(url, micrositeRegex)) {
            val parseUri = url.toUri()
            val params = parseUri.getQueryParams()
            val webviewUrl = params["webview"]
            webviewUrl?.let {
                val webviewUri = it.toUri()
                webviewUri.pathSegments.lastOrNull() ?: url.toUri().pathSegments.last()
            } ?: url.toUri().pathSegments.last()
        } else {
            // For query links, microsite takes precedence over micrositeName, and an empty name is
            // used if neither is present.
            val params = url.toUri().getQueryParams()
            params["microsite"] ?: params["micrositeName"] ?: ""
        }
        val queryString =  listOf(
            QueryParam.MICROSITE_NAME.paramName to micrositeName
        ).joinToString(separator = "&", prefix = "?") { (key, value) -> "$key=$value" }

        val deeplinkUrl = "groceryapp://${UrlHost.MICROSITE.hostName}/$queryString"
        val deeplinkUri = deeplinkUrl.toUri()
        return deeplinkUri.toAction()
    }

    override val type: Int = 4

}
