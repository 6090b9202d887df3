/*
 * Wraps a single image URL string in its own value type.
 */
package cz.ixlatia.domain.model.chef

data class ChefRecipeDetailImage(
    val url: String
)
