/*
 * Gives a product id and an amount, with an optional source.
 */
package cz.ixlatia.domain.model.shoppinglists

data class ProductForShoppingList(
        val productId: Long,
        val amount: Int,
        val source: ShoppingListSource?
)
