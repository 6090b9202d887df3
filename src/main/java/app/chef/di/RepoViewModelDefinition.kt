package app.chef.di

import cz.ixlatia.chef.repo.ChefRecipeRepository
import cz.ixlatia.chef.vm.ChefFavoritesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.MiscHelpers

/**
 * Koin factory for ChefFavoritesViewModel. The recipe repository is its only dependency and is
 * resolved with the caller's parameters.
 */
class RepoViewModelDefinition : (Scope, ParametersHolder) -> ChefFavoritesViewModel {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ChefFavoritesViewModel = ChefFavoritesViewModel(
        repository = MiscHelpers.resolveKoinInstance(
            scope,
            "\$this\$viewModel",
            parameters,
            "it",
            ChefRecipeRepository::class.java,
            null,
            null
        ) as ChefRecipeRepository
    )
}
