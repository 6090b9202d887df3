/*
 * Bundles four recipe lists: recommended, user, favorite and new recipes.
 */
package cz.ixlatia.domain.model.chef

data class ChefRecipeMatic(
    val recommendedRecipes: List<ChefRecipe>,
    val userRecipes: List<ChefRecipe>,
    val favoriteRecipes: List<ChefRecipe>,
    val newRecipes: List<ChefRecipe>
)
