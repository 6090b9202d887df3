/*
 * Builds the cart quantity action from either a parsed parameter map or a raw URL. Both paths feed
 * the same seven values into buildQuantityDeepLink and parse its result as a Uri. Missing values
 * get fixed fallbacks, so only saleId and shoppingListId can reach the builder as null.
 */
package app.deeplink

import android.net.Uri
import app.analytics.ScreenId
import app.deeplink.QueryParam.AVAILABLE_QUANTITY
import app.deeplink.QueryParam.CART_AMOUNT
import app.deeplink.QueryParam.CART_SOURCE
import app.deeplink.QueryParam.PRODUCT_ID
import app.deeplink.QueryParam.SALE_ID
import app.deeplink.QueryParam.SCREEN_ID
import app.deeplink.QueryParam.SHOPPING_LIST_ID
import cz.ixlatia.domain.model.CartSource

object CartQuantityDeeplink : Deeplink() {
    override val type: Int = 24

    override fun canHandle(url: String): Boolean {
        // The lookahead rejects an underscore right after the word, so ?quantity=2 matches while
        // ?quantity_x does not; unlike the other patterns, no prefix is added here.
        return url.matchesPattern("(\\?quantity)(?!_)")
    }

    override fun createFromParams(params: Map<QueryParam, String>): DeeplinkAction? {
        // An absent product id falls back to -1 and absent amounts fall back to 0, all kept as
        // strings for the builder.
        val productId = params[PRODUCT_ID] ?: "-1"
        val saleId = params[SALE_ID]
        val shoppingListId = params[SHOPPING_LIST_ID]
        val cartAmount = params[CART_AMOUNT] ?: "0"
        val availableQuantity = params[AVAILABLE_QUANTITY] ?: "0"
        val cartSource = params[CART_SOURCE] ?: CartSource.Unknown.toStringSource()
        val screenId = params[SCREEN_ID] ?: ScreenId.Unknown.id.toString()
        return Uri.parse(
            buildQuantityDeepLink(productId, saleId, shoppingListId, cartAmount, availableQuantity, cartSource, screenId),
        ).toAction()
    }

    /**
     * Uses the same defaults as createFromParams, but looks each key up by its QueryParam's
     * paramName in the URL's own query map.
     */
    override fun createFromUrl(url: String): DeeplinkAction? {
        val deepLink = Uri.parse(url)
        val queryParams = deepLink.getQueryParams()
        val productId = queryParams[PRODUCT_ID.paramName] ?: "-1"
        val saleId = queryParams[SALE_ID.paramName]
        val shoppingListId = queryParams[SHOPPING_LIST_ID.paramName]
        val cartAmount = queryParams[CART_AMOUNT.paramName] ?: "0"
        val availableQuantity = queryParams[AVAILABLE_QUANTITY.paramName] ?: "0"
        val cartSource = queryParams[CART_SOURCE.paramName] ?: CartSource.Unknown.toStringSource()
        val screenId = queryParams[SCREEN_ID.paramName] ?: ScreenId.Unknown.id.toString()

        return Uri.parse(
            buildQuantityDeepLink(productId, saleId, shoppingListId, cartAmount, availableQuantity, cartSource, screenId),
        ).toAction()
    }
}
