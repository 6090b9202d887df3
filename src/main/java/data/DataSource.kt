package data

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.chef.ChefRecipeListItem

/**
 * The recipes of the given ids as list items, which a product's recipes (ProductRecipesFlow) are
 * shown from; `ChefRepositoryImpl` answers it with its recipe list call.
 */
interface DataSource {
    suspend fun getRecipes(ids: List<Long>): Resource<List<ChefRecipeListItem>>
}
