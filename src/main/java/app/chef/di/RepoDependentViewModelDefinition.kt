package app.chef.di

import cz.ixlatia.chef.repo.ChefRecipeRepository
import cz.ixlatia.chef.vm.ChefSearchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.MiscHelpers

/**
 * Koin factory for ChefSearchViewModel. Its only dependency, the recipe repository, is resolved
 * with the caller's parameters passed along.
 */
class RepoDependentViewModelDefinition : (Scope, ParametersHolder) -> ChefSearchViewModel {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ChefSearchViewModel = ChefSearchViewModel(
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
