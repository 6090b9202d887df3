/*
 * Matches the market's sales URL pattern and requires login. It always builds the sales category
 * link, whatever the incoming URL holds.
 */
package app.deeplink

import android.net.Uri

object SalesDeeplink : Deeplink() {
    private val salesRegex: String = SalesRegexProvider.resolveDefault()

    override val type: Int = 26

    override val isLoginRequired: Boolean = true

    override fun canHandle(url: String) = url.matchesPattern(salesRegex)

    override fun createFromUrl(url: String): DeeplinkAction =
        Uri.parse(
                buildCategoryDeepLink(
                    "sales",
                ),
            )
            .toAction()
}
