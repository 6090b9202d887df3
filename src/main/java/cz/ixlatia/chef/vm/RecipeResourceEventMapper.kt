/*
 * Translates recipe-matic resources into view model states: a success with data emits
 * RecipeMaticReady, processing emits Idle, and errors emit nothing.
 */
package cz.ixlatia.chef.vm

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.chef.ChefRecipeMatic

class RecipeResourceEventMapper(
    private val viewModel: ChefViewModel
) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        // A success that carries null data emits no state.
        when (resource) {
            is Resource.Success -> (resource.data as ChefRecipeMatic?)
                ?.let { recipeMatic -> viewModel.recipeMaticSubject.onNext(ChefViewModel.RecipeMaticState.RecipeMaticReady(recipeMatic)) }
            is Resource.Processing -> viewModel.recipeMaticSubject.onNext(ChefViewModel.RecipeMaticState.Idle)
            else -> Unit
        }
    }
}
