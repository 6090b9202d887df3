package recipes

import cz.ixlatia.chef.repo.ChefRecipeRepository
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.chef.ChefRecipeListItem

/**
 * The chef's recipe source (recipesource.RecipeSource) that ChefModules registers through
 * RecipeRepoDefinition: a product's recipes by their ids, from the chef repository's recipe list.
 */
class RecipeRepository(private val repository: ChefRecipeRepository) : data.DataSource {
    override suspend fun getRecipes(ids: List<Long>): Resource<List<ChefRecipeListItem>> =
        repository.fetchRecipeList(ids)
}
