/*
 * Applies a page of attribute-filtered recipes to ChefRecipeAttributesViewModel. A success with
 * data stops loading, sets the title, appends the recipes and stores totalHits. A success without
 * data or an error only stops loading, and other resources change nothing.
 */
package cz.ixlatia.chef.vm

import app.chef.recipe.ChefSelectionItem
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.chef.ChefRecipesWrapper

class RecipesResultHandler(
    private val viewModel: ChefRecipeAttributesViewModel
) : (Resource<*>) -> Unit {

    override fun invoke(resource: Resource<*>) {
        when (resource) {
            is Resource.Success<*> -> {
                if (resource.data != null) {
                    val wrapper = resource.data!! as ChefRecipesWrapper
                    viewModel.isLoading.onNext(false)
                    viewModel.title.onNext(wrapper.title)
                    val items = wrapper.recipes.map { ChefSelectionItem.Recipe(it) }
                    val newList = mutableListOf<ChefSelectionItem>().apply {
                        // Appending grows the offset for the next request: 20 held plus 20 new
                        // gives 40.
                        addAll(viewModel.loadedItems.value ?: emptyList())
                        addAll(items)
                    }.toList()
                    viewModel.loadedItems.onNext(newList)
                    viewModel.totalItems.onNext(Optional(wrapper.totalHits))
                } else {
                    viewModel.isLoading.onNext(false)
                }
            }
            is Resource.Error<*> -> {
                viewModel.isLoading.onNext(false)
            }
            else -> {}
        }
    }
}
