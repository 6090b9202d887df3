/*
 * Groups a list of subcategory ids under one parent id and a type string.
 */
package cz.ixlatia.domain.model.category

data class Subcategories(
    val parentId: Long,
    val type: String,
    val subcategoryIds: List<Long>
)
