/*
 * Caches a successful recipe list in the view model's filter-keyed map under NoFilter and keeps
 * every other entry; resources that are not successes are ignored.
 */
package cz.ixlatia.chef.vm

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.chef.ChefRecipe

class CachedRecipesUpdater(
    private val viewModel: ChefViewModel
) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        val recipes = (resource as? Resource.Success<List<ChefRecipe>>)?.data ?: return
        // copy the current cache and replace the entry for this filter
        val updatedRecipes = HashMap<ChefViewModel.RecipeFilter, List<ChefRecipe>>()
        val currentRecipes = viewModel.hashMapSubject.value
        if (currentRecipes != null) {
            updatedRecipes.putAll(currentRecipes)
        }
        // The key is fixed, so each success replaces only the NoFilter entry.
        updatedRecipes[ChefViewModel.RecipeFilter.NoFilter] = recipes
        // A fresh map is emitted, so the previous value is not mutated.
        viewModel.hashMapSubject.onNext(updatedRecipes)
    }
}
