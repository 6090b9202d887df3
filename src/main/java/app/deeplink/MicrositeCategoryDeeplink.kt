/*
 * Turns links carrying ?microsite_from_categories into the microsite-category deeplink, copying
 * that parameter's value into micrositeName.
 */
package app.deeplink

import androidx.core.net.toUri

object MicrositeCategoryDeeplink : Deeplink() {

    override fun canHandle(url: String): Boolean = with(url) { matchesPattern(this, "(\\?microsite_from_categories)") }

    override fun createFromUrl(url: String): DeeplinkAction {
        val uri = url.toUri()
        val params = uri.getQueryParams()
        val micrositeName = params["microsite_from_categories"] ?: ""
        val host = UrlHost.MICROSITE_CATEGORY
        val queryString =  listOf(
            "micrositeName" to micrositeName
        ).joinToString(separator = "&", prefix = "?") { (key, value) -> "$key=$value" }

        val deeplinkUrl = "groceryapp://${host.hostName}/$queryString"
        val deeplinkUri = deeplinkUrl.toUri()
        return deeplinkUri.toAction()
    }

    override val type: Int = 11

}
