package cz.ixlatia.chef.vm

import cz.ixlatia.api.DispatchingAdapter
import cz.ixlatia.domain.model.chef.ChefRecipe

class NonEmptyRecipesLoader(
    private val viewModel: ChefSearchViewModel
) : (List<ChefRecipe>) -> Unit {
    /**
     * A non-empty list does nothing here.
     */
    override fun invoke(recipes: List<ChefRecipe>) {
        // loads recipes only while the current list is empty
        if (recipes.isEmpty()) {
            // Requests recipes with an empty list as the argument.
            val source = (viewModel.repository.loadRecipes(emptyList())).map(
                DispatchingAdapter(24, ChefFilterWrapperMapper)
            )
            val disposable = source
                .doOnSubscribe(androidx.compose.ui.graphics.colorspace.l_2(ChefStructureMapper(viewModel), 14))
                .subscribe()

            // Tracked in the view model's disposables so this subscription can be disposed with
            // the others.
            viewModel.disposables.add(disposable)
        }
    }
}
