/*
 * Handles last-minute links, given either as the ?last_minute query or as the build's save-food
 * path pattern. Both create methods return the same last-minute category deeplink regardless of
 * input.
 */
package app.deeplink

import androidx.core.net.toUri

object LastMinuteDeeplink : Deeplink() {

    /**
     * Reuses SaveFoodRegexProvider's pattern, resolved once when the object is initialized.
     */
    private val lastMinuteRegex: String = SaveFoodRegexProvider.resolveDefault()
    override fun canHandle(url: String): Boolean = with(url) { matchesPattern(this, "(\\?last_minute)") || matchesPattern(this, lastMinuteRegex) }

    override fun createFromParams(params: Map<QueryParam, String>): DeeplinkAction {
        return buildLastMinute()
    }

    override fun createFromUrl(url: String): DeeplinkAction {
        return buildLastMinute()
    }

    override val type: Int = 3

    private fun buildLastMinute(): DeeplinkAction {
        // Passes the "last-minute" slug, the string "0" for three arguments and null for the other
        // two. The meaning of each position is set by buildCategoryDeepLink.
        val deepLinkUri = buildCategoryDeepLink(
            "last-minute",
            0L.toString(),
            null,
            0L.toString(),
            0L.toString(),
            null
        ).toUri()

        return deepLinkUri.toAction()
    }
}
