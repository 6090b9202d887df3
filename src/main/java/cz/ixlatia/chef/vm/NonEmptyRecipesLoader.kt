/*
 * When handed an empty attribute list, requests recipes with no filters, maps them through a
 * dispatching adapter, and feeds each resulting resource to a ChefStructureMapper bound to the
 * same view model.
 */
package cz.ixlatia.chef.vm

import cz.ixlatia.api.DispatchingAdapter
import app.chef.recipe.ChefSearchItem
import cz.ixlatia.domain.common.Resource

class NonEmptyRecipesLoader(
    private val viewModel: ChefSearchViewModel
) : (List<ChefSearchItem.Attributes>) -> Unit {
    override fun invoke(recipes: List<ChefSearchItem.Attributes>) {
        // loads recipes only while the current list is empty
        if (recipes.isEmpty()) {
            val source = (viewModel.repository.getRecipesByFilter(emptyList())).map(
                DispatchingAdapter(24, ChefFilterWrapperMapper)
            )
            val disposable = source
                .subscribe(io.reactivex.functions.Consumer<Resource<Any>> {
                    @Suppress("UNCHECKED_CAST")
                    ChefStructureMapper(viewModel)(it as Resource<List<ChefSearchItem.Attributes>>)
                })

            // The subscription is added to the view model's disposables, so it is released
            // together with them.
            viewModel.disposables.add(disposable)
        }
    }
}
