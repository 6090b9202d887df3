package data

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.chef.ChefRecipeListItem

/**
 * The recipes of the given ids as list items, which a product's recipes (ProductRecipesFlow) are
 * shown from; `recipes.RecipeRepository` answers it with the chef repository's recipe list call.
 */
interface DataSource {
    suspend fun getRecipes(ids: List<Long>): Resource<List<ChefRecipeListItem>>
}
