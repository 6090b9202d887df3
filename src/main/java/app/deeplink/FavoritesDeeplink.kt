/*
 * Matches URLs containing "favorite" or the build's favorites path pattern and turns them into the
 * same favorites deeplink, ignoring the incoming URL and params in both create methods.
 */
package app.deeplink

import androidx.core.net.toUri

object FavoritesDeeplink : Deeplink() {

    /**
     * Initialized once when the object is first accessed, so the pattern stays fixed for the rest
     * of the process.
     */
    private val favoritesRegex: String = FavoritesRegexProvider.resolveDefault()
    override fun canHandle(url: String): Boolean = with(url) { matchesPattern(this, "favorite") || matchesPattern(this, favoritesRegex) }

    override fun createFromParams(params: Map<QueryParam, String>): DeeplinkAction {
        val deepLink = buildFavoritesDeepLink()
        val uri = deepLink.toUri()
        return uri.toAction()
    }

    override fun createFromUrl(url: String): DeeplinkAction {
        val deepLink = buildFavoritesDeepLink()
        val uri = deepLink.toUri()
        return uri.toAction()
    }

    override val type: Int = 9

}
