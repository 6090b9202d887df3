/*
 * Describes a subcategory entry that works both as a category list item and as a general list
 * item.
 */
package cz.ixlatia.domain.model.category

import cz.ixlatia.domain.model.ListItem

data class SubCategoryListItem(
    override val id: Long,
    val name: String?,
    val tag: String?,
    val hasChildren: Boolean,
) : ICategoryListItem, ListItem {
    /**
     * Returns id, so the list identity and the category checks use the same value.
     */
    override val itemId: Long get() = id
}
