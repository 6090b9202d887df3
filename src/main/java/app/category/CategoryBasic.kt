/*
 * A category list entry holding its id, type, name, subtitle, image and seller id.
 */
package app.category

import cz.ixlatia.domain.model.ListItem
import cz.ixlatia.domain.model.category.ICategoryListItem

data class CategoryBasic(
    override val id: Long,
    val type: String,
    val name: String,
    val subtitle: String?,
    val categoryImage: String?,
    val sellerId: Long,
) : ListItem, ICategoryListItem {
    /**
     * itemId returns id, so lists treat both as one identity.
     */
    override val itemId: Long
        get() = id
}
