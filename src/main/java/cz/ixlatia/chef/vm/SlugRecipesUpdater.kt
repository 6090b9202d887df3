/*
 * Stores a successful recipe list in the view model's filter-keyed cache under a Recipes filter
 * built from this updater's slug and carries over every other entry; resources that are not
 * successes leave the cache untouched.
 */
package cz.ixlatia.chef.vm

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.chef.ChefRecipe

class SlugRecipesUpdater(
    private val viewModel: ChefViewModel,
    private val slug: String
) : (Resource<*>) -> Unit {
    override fun invoke(it: Resource<*>) {
        ((it as? Resource.Success<*>)?.data as List<ChefRecipe>?)
            ?.let { updatedRecipes ->
                // copy the current cache and replace the entry for this slug
                val recipesByFilter = HashMap<ChefViewModel.RecipeFilter, List<ChefRecipe>>()
                val currentRecipes = viewModel.hashMapSubject.value
                if (currentRecipes != null) {
                    recipesByFilter.putAll(currentRecipes)
                }
                // Entries for other slugs survive; only this slug's entry is replaced.
                recipesByFilter[ChefViewModel.RecipeFilter.Recipes(slug)] = updatedRecipes
                viewModel.hashMapSubject.onNext(recipesByFilter)
            }
    }
}
