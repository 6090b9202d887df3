/*
 * Wraps a tel: link in an internal call link. The whole URL is percent-encoded, so tel:123 becomes
 * tel%3A123, and it is joined to CALL_URL's paramName with a colon as the only query pair.
 */
package app.deeplink

import android.net.Uri
import app.deeplink.QueryParam.CALL_URL

object PhoneDeeplink : Deeplink() {
    override val type: Int = 8

    override fun canHandle(url: String): Boolean = url.matchesPattern("tel:")

    override fun createFromUrl(url: String): DeeplinkAction {
        val encodeUrl = Uri.encode(url)
        val deepLink =
            Uri.parse(
                "groceryapp://${UrlHost.CALL.hostName}/${listOf(CALL_URL.paramName to encodeUrl).joinToString(separator = "&", prefix = "?") { (key, value) -> "$key:$value" }}",
            )
        return deepLink.toAction()
    }
}
