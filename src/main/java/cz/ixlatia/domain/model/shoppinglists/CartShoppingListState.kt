/*
 * Cart state tied to one shopping list: an enabled flag, the list id and a changed flag.
 */
package cz.ixlatia.domain.model.shoppinglists

data class CartShoppingListState(
        val enabled: Boolean,
        val shoppingListId: Long,
        val cartChanged: Boolean
)
