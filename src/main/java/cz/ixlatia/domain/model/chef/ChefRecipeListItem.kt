/*
 * Holds a recipe's id and name, with an image that may be null.
 */
package cz.ixlatia.domain.model.chef

data class ChefRecipeListItem(
    val id: Long,
    val name: String,
    val image: String?,
)
