/*
 * Defines the items the shopping list adapter shows; items are compared by identity through
 * isSameItem, separate from data-class equality.
 */
package cz.ixlatia.app.ui.shoppinglists

import cz.ixlatia.domain.model.shoppinglists.ShoppingListProductAction

sealed interface ListItem {

    fun isSameItem(other: ListItem): Boolean

    data class Product(
        val productId: Long,
        val amount: Int,
        val readOnly: Boolean,
        val actions: List<ShoppingListProductAction>,
    ) : ListItem {
        /**
         * Identity is the product ID alone, so a changed amount or action set still counts as the
         * same item; any non-Product never matches.
         */
        override fun isSameItem(other: ListItem): Boolean =
            (other as? Product)?.productId == productId
    }
}
