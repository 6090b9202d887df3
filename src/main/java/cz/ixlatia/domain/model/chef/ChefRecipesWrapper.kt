/*
 * Holds a list of recipes together with a total hit count and a title.
 */
package cz.ixlatia.domain.model.chef

data class ChefRecipesWrapper(
    val recipes: List<ChefRecipe>,
    val totalHits: Int,
    val title: String,
)
