package app.deeplink

import android.net.Uri

object CartDeeplink : Deeplink() {
    private val cartRegex: String = "${prefix}cart"

    override val type: Int = 23

    override fun canHandle(url: String) = url.matchesPattern(cartRegex)

    /**
     * Params are ignored; any match opens the plain cart link.
     */
    override fun createFromParams(params: Map<QueryParam, String>): DeeplinkAction {
        val deepLink = Uri.parse("groceryapp://cart")
        return deepLink.toAction()
    }
}
