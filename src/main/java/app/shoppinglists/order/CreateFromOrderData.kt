/*
 * Groups an order id, a name and a list of parcelable shopping list items.
 */
package app.shoppinglists.order

import cz.ixlatia.app.ui.shoppinglists.vo.ShoppingListItemParcelable

data class CreateFromOrderData(
    val orderId: Long,
    val name: String,
    val products: List<ShoppingListItemParcelable>
)
