/*
 * Pushes each received attribute list unchanged into the search view model's results stream.
 */
package cz.ixlatia.chef.vm

import app.chef.recipe.ChefSearchItem

class RecipeListForwarder(
    private val viewModel: ChefSearchViewModel
) : (List<ChefSearchItem.Attributes>) -> Unit {
    override fun invoke(recipesWrapper: List<ChefSearchItem.Attributes>) {
        viewModel.results.onNext(recipesWrapper)
    }
}
