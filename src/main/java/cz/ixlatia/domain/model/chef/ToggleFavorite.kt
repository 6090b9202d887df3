/*
 * Carries a favorite flag together with the Int id of a recipe.
 */
package cz.ixlatia.domain.model.chef

data class ToggleFavorite(
    val favorite: Boolean,
    val recipeId: Int
)
