/*
 * Matches the prefixed categories_landing path. A parameter map yields a freshly built landing
 * link, while a URL is passed through unchanged.
 */
package app.deeplink

import android.net.Uri

object CategoriesDeeplink : Deeplink() {
    private val categoriesRegex: String = "$prefix(categories_landing)"

    override val type: Int = 16

    override fun canHandle(url: String): Boolean = url.matchesPattern(categoriesRegex)

    override fun createFromParams(params: Map<QueryParam, String>): DeeplinkAction? {
        // Any exception while building or parsing the link is swallowed and turned into a null
        // action.
        return runCatching {
            Uri.parse(
                    buildCategoriesLandingLink(),
                )
                .toAction()
        }
            .getOrNull()
    }

    override fun createFromUrl(url: String): DeeplinkAction {
        val deepLink = Uri.parse(url)
        return deepLink.toAction()
    }
}
