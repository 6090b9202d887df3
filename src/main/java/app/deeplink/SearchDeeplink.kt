/*
 * Builds a search action from a phrase, an optional title and filters, taken either from a
 * parameter map or from a URL's query. The phrase comes from the search key first, then the search
 * phrase key, and in URLs also the search phrase URL key, falling back to empty.
 */
package app.deeplink

import android.net.Uri
import app.deeplink.QueryParam.FILTERS
import app.deeplink.QueryParam.SEARCH
import app.deeplink.QueryParam.SEARCH_PHRASE
import app.deeplink.QueryParam.SEARCH_PHRASE_URL
import app.deeplink.QueryParam.TITLE

object SearchDeeplink : Deeplink() {
    /**
     * The empty alternative makes the question mark optional, so both ?search and search after the
     * prefix match.
     */
    private val searchRegex: String = "$prefix((?:\\?|)search)"

    val shopSearchRegex = SearchRegexProvider.resolveDefault()

    override val type: Int = 7

    override fun canHandle(url: String) = url.matchesPattern(searchRegex) || url.matchesPattern(shopSearchRegex)

    override fun createFromParams(params: Map<QueryParam, String>): DeeplinkAction {
        val searchPhrase =
            params[SEARCH]
                ?: params[SEARCH_PHRASE]
                ?: ""
        val title = params[TITLE]
        val filters = params[FILTERS] ?: ""
        val deepLink =
            Uri.parse(
                buildSearchDeepLink(searchPhrase, title, filters),
            )
        return deepLink.toAction()
    }

    override fun createFromUrl(url: String): DeeplinkAction {
        val deepLink = Uri.parse(url)
        val queryParams = deepLink.getQueryParams()
        val searchPhrase =
            queryParams[SEARCH.paramName]
                ?: queryParams[SEARCH_PHRASE.paramName]
                ?: queryParams[SEARCH_PHRASE_URL.paramName]
                ?: ""
        val title = queryParams[TITLE.paramName]
        // Unlike createFromParams, missing filters stay null here instead of becoming an empty
        // string.
        val filters = queryParams[FILTERS.paramName]
        val deepLinkAction =
            Uri.parse(
                buildSearchDeepLink(searchPhrase, title, filters),
            )
                .toAction()
        return deepLinkAction
    }
}
