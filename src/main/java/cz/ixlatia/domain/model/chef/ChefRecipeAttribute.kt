/*
 * Holds an attribute's name and slug; the hit count defaults to null and selection to false.
 */
package cz.ixlatia.domain.model.chef

data class ChefRecipeAttribute(
    val name: String,
    val slug: String,
    val totalHits: Int? = null,
    val isSelected: Boolean = false
)
