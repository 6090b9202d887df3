/*
 * Immutable category record holding its position, optional parent id and icon, update time, tags
 * and product ids, with a companion that supplies sentinel id constants.
 */
package cz.ixlatia.domain.model.category

import java.util.Date

data class Category(
    val id: Long,
    val name: String,
    val position: Int,
    val parentId: Long?,
    val iconUrl: String?,
    val updated: Date,
    val tags: List<CategoryTag>,
    val products: List<Long>
) {

    /**
     * Secondary constructor that fills tags and products with empty lists.
     */
    constructor(
        id: Long,
        name: String,
        position: Int,
        parentId: Long?,
        iconUrl: String?,
        updated: Date
    ) : this(id, name, position, parentId, iconUrl, updated, emptyList(), emptyList())

    companion object {

        const val UNKNOWN_CAT_ID: Long = -1

        const val NO_SELLER_ID: Long = -1

        const val NO_ID: Long = 0
    }
}
