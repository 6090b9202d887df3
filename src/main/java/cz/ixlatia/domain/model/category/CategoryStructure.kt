/*
 * Pairs a category's id and type with its list of components.
 */
package cz.ixlatia.domain.model.category

data class CategoryStructure(
    val id: Long,
    val type: String,
    val components: List<CategoryComponent>
)
