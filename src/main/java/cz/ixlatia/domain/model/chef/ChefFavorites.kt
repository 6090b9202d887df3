/*
 * Carries ChefRecipe entries with a totalHits count that is stored separately from the list's
 * size.
 */
package cz.ixlatia.domain.model.chef

data class ChefFavorites(
    val listRecipes: List<ChefRecipe>,
    val totalHits: Int
)
