/*
 * Turns shared shopping-list URLs into an app link carrying the list code, and always requires
 * login.
 */
package app.deeplink

import androidx.core.net.toUri
import app.deeplink.UrlHost.SHOPPINGLIST
import app.deeplink.QueryParam.SHOPPING_LIST_CODE

object ShoppingListDeeplink : Deeplink() {
    private const val shoppingListUrlRegex = "https?.*?\\/sls\\/([a-zA-Z0-9]+)$"
    private const val shoppingListRegex = "/sls/([a-zA-Z0-9]+)"
    private const val typeId = 25
    private val alwaysLoginRequired = true

    /**
     * The code is found anywhere in the URL here, yet createFromUrl needs an http(s) URL ending in
     * the alphanumeric code and otherwise returns null.
     */
    override fun canHandle(url: String) = url.matchesPattern(shoppingListRegex)
    override val type = typeId

    override val isLoginRequired: Boolean
        get() = alwaysLoginRequired

    override fun createFromUrl(url: String): DeeplinkAction? {
        val code = matchGroup(1, url, shoppingListUrlRegex)
        val link = code?.let {
            val params = listOf(SHOPPING_LIST_CODE.paramName to code)
                .joinToString("&", "?", transform = QueryPairFormatter)

            "groceryapp://${SHOPPINGLIST.hostName}/$params"
        }

        return link?.let { toAction(it.toUri()) }
    }
}
