package cartdata

import android.net.Uri
import app.deeplink.DeeplinkRegistry
import app.deeplink.QueryParam
import product.data.ProductQuantityData

/**
 * The cart-quantity deep link (CartQuantityDeeplink, type 24) for this product: its price as the
 * sale, shopping list, amount in the cart, available quantity, cart source and screen. Null when
 * no link can be built.
 */
fun ProductQuantityData.buildCartUri(): Uri? {
    val params = mutableMapOf(
        QueryParam.PRODUCT_ID to productId.toString(),
        QueryParam.CART_AMOUNT to cartAmount.toString(),
        QueryParam.AVAILABLE_QUANTITY to available.toString(),
        QueryParam.CART_SOURCE to cartSource.toStringSource(),
        QueryParam.SCREEN_ID to screenId.id.toString(),
    )
    priceId?.let { params[QueryParam.SALE_ID] = it.toString() }
    shoppingListId?.let { params[QueryParam.SHOPPING_LIST_ID] = it.toString() }
    return DeeplinkRegistry.createByType(24, params)?.uri
}
