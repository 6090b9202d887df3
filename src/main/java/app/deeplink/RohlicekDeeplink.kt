package app.deeplink

import android.net.Uri

object RohlicekDeeplink : Deeplink() {
    private val rohlicekRegex: String = "$prefix(\\?rohlicek)(?!_)"

    /**
     * Resolved once, on first access of the object, and then fixed for the rest of the process.
     */
    val shopRegex = RohlicekRegexProvider.resolveDefault()

    override val type: Int = 19

    override fun canHandle(url: String) = url.matchesPattern(rohlicekRegex) || url.matchesPattern(shopRegex)

    override fun createFromUrl(url: String): DeeplinkAction {
        val deepLink = Uri.parse("groceryapp://rohlicek")
        return deepLink.toAction()
    }
}
