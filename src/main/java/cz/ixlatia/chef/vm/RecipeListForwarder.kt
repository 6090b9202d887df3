package cz.ixlatia.chef.vm

import cz.ixlatia.domain.model.chef.ChefRecipe

class RecipeListForwarder(
    private val viewModel: ChefSearchViewModel
) : (List<ChefRecipe>) -> Unit {
    override fun invoke(recipesWrapper: List<ChefRecipe>) {
        // Pushes the list unchanged, including an empty one, to the search results.
        viewModel.results.onNext(recipesWrapper)
    }
}
