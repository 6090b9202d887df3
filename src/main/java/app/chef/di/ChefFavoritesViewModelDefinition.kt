package app.chef.di

import cz.ixlatia.chef.repo.ChefRecipeRepository
import cz.ixlatia.chef.vm.ChefFavoritesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for ChefFavoritesViewModel. The recipe repository is its only dependency and is
 * resolved from the scope.
 */
class ChefFavoritesViewModelDefinition : (Scope, ParametersHolder) -> ChefFavoritesViewModel {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ChefFavoritesViewModel = ChefFavoritesViewModel(
        repository = scope.get<ChefRecipeRepository>()
    )
}
