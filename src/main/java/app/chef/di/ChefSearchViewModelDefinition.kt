package app.chef.di

import cz.ixlatia.chef.repo.ChefRecipeRepository
import cz.ixlatia.chef.vm.ChefSearchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for ChefSearchViewModel. Its only dependency, the recipe repository, is resolved
 * from the scope.
 */
class ChefSearchViewModelDefinition : (Scope, ParametersHolder) -> ChefSearchViewModel {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ChefSearchViewModel = ChefSearchViewModel(
        repository = scope.get<ChefRecipeRepository>()
    )
}
