package app.deeplink

import androidx.core.net.toUri

object HomepageDeeplink : Deeplink() {
    /**
     * The (?!_) lookahead rejects home followed by an underscore, so ?home_x is not treated as a
     * homepage link.
     */
    private val homepageRegex: String = "$prefix(\\?home)(?!_)"
    override fun canHandle(url: String): Boolean {
        return matchesPattern(url, homepageRegex)
    }

    override fun createFromParams(params: Map<QueryParam, String>): DeeplinkAction {
        val uri = "groceryapp://homepage".toUri()
        return uri.toAction()
    }

    override fun createFromUrl(url: String): DeeplinkAction {
        val uri = "groceryapp://homepage".toUri()
        return uri.toAction()
    }

    override val type: Int = 20

}
