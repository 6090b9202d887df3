/*
 * Holds a category's numeric id and a name that may be null.
 */
package model.items

data class CategoryListItem(
    val id: Long,
    val name: String?
)
