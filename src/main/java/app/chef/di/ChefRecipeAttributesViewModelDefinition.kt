/*
 * A Koin factory for the recipe attributes view model: it takes the slug list from the call's
 * parameters and the recipe repository from the scope.
 */
package app.chef.di

import cz.ixlatia.chef.repo.ChefRecipeRepository
import cz.ixlatia.chef.vm.ChefRecipeAttributesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ChefRecipeAttributesViewModelDefinition : (Scope, ParametersHolder) -> ChefRecipeAttributesViewModel {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): ChefRecipeAttributesViewModel {
        // This takes the same first-parameter attribute slug list as ChefFiltersViewModelDefinition.
        val ids = parameterHolder.component1<List<String>>()
        // Koin throws here if the scope has no ChefRecipeRepository definition.
        val repo = scope.get<ChefRecipeRepository>()

        return ChefRecipeAttributesViewModel(repo, ids)
    }
}
