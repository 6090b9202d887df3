/*
 * Requests the next page of recipes filtered by the given attributes' slugs, asking the view
 * model's repository for 20 items at a time.
 */
package cz.ixlatia.chef.vm

import cz.ixlatia.domain.model.chef.ChefRecipeAttribute
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.chef.ChefRecipesWrapper

class AttributeSlugsMapper(
    private val viewModel: ChefRecipeAttributesViewModel
) : (List<ChefRecipeAttribute>) -> io.reactivex.Flowable<Resource<ChefRecipesWrapper>> {

    override fun invoke(attributes: List<ChefRecipeAttribute>): io.reactivex.Flowable<Resource<ChefRecipesWrapper>> {
        // The offset is the number of items loadedItems already holds, or 0 before any list
        // exists.
        return viewModel.repo.getFilteredRecipes(
            attributes.map { it.slug },
            20,
            viewModel.loadedItems.value?.size ?: 0
        )
    }
}
