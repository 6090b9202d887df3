/*
 * Recognizes links to an email verification path or to the app's emailConfirmed route and rewrites
 * them into an app-internal emailConfirmed deeplink that carries only the code query parameter.
 * canHandle accepts a URL if either pattern matches. createFromUrl then reads the code, and when
 * it is absent it logs and returns null instead of an action.
 */
package app.deeplink

import androidx.core.net.toUri
import logging.Logger

object EmailConfirmedDeeplink: Deeplink() {
    private val emailRegex: String = "https?.*?(/verification/email)"
    private val confirmedUrlRegex: String = "$prefix(emailConfirmed)"

    override val isLoginRequired = true
    override val isIgnoreIfLoggedIn: Boolean = false

    override fun canHandle(url: String): Boolean {
        return  matchesPattern(url, emailRegex) || matchesPattern(url, confirmedUrlRegex)
    }

    override fun createFromUrl(url: String): DeeplinkAction? {
        val uri = url.toUri()
        val params = uri.getQueryParams()
        val code = params["code"]
        code?.let {
            val host = UrlHost.EMAIL_CONFIRMED
            val queryString =  listOf(
                QueryParam.CODE.paramName to code
            ).joinToString(separator = "&", prefix = "?") { (key, value) -> "$key=$value" }

            val deeplinkUrl = "groceryapp://${host.hostName}/$queryString"
            val deeplinkUri = deeplinkUrl.toUri()
            return deeplinkUri.toAction()
        } ?: run {
            Logger.log("DeeplinkFactory: Code not found in Url")
            return null
        }
    }

    override val type: Int = 15

}
