/*
 * One shopping list with optional settings and info, its allowed actions, its products, and
 * read-only and shared flags.
 */
package cz.ixlatia.domain.model.shoppinglists

data class ShoppingList(
        val id: Long,
        val type: ShoppingListType?,
        val name: String,
        val settings: ShoppingListSettings?,
        val info: ShoppingListInfo?,
        val actions: List<ShoppingListAction>,
        val products: List<ShoppingListProductInfo>,
        val readOnly: Boolean,
        val shared: Boolean
)
