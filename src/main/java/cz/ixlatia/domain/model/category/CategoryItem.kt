/*
 * Pairs an item id with its kind, either a product or a product with story.
 */
package cz.ixlatia.domain.model.category

data class CategoryItem(
    val id: Long,
    val type: CategoryItemType
)
