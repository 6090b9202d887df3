/*
 * Models the two kinds of row in the shopping-lists list: one shared create-new entry and one
 * preview per list.
 */
package shoppinglists

import cz.ixlatia.domain.model.shoppinglists.ShoppingListPreview

sealed class ShoppingListItem {

    /**
     * Used by DiffUtil for row identity.
     */
    abstract fun isSameItem(item: ShoppingListItem): Boolean

    object CreateNewItem : ShoppingListItem() {
        override fun isSameItem(item: ShoppingListItem) = item is CreateNewItem
    }

    data class PreviewItem(val preview: ShoppingListPreview) : ShoppingListItem() {
        /**
         * Matches previews by id alone, so a renamed or refilled list counts as the same row.
         */
        override fun isSameItem(item: ShoppingListItem): Boolean =
            (item as? PreviewItem)?.preview?.id == preview.id

        override fun toString(): String = "ShoppingListItem(shoppingListPreview=$preview)"
    }
}
