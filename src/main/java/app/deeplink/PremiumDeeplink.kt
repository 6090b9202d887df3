package app.deeplink

import android.net.Uri

object PremiumDeeplink : Deeplink() {
    private val premiumRegex: String = "$prefix(\\?premium)(?!_)"

    override val type: Int = 18

    override fun canHandle(url: String): Boolean = url.matchesPattern(premiumRegex)

    /**
     * The URL's own query is ignored; every match opens the same premium link.
     */
    override fun createFromUrl(url: String): DeeplinkAction {
        val deepLink = Uri.parse("groceryapp://premium")
        return deepLink.toAction()
    }
}
