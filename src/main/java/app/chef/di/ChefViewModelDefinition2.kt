package app.chef.di

import user.UserRepository
import cz.ixlatia.chef.repo.ChefRecipeRepository
import cz.ixlatia.chef.vm.ChefViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.MiscHelpers

/**
 * The recipe repository goes through MiscHelpers.resolveKoinInstance along with the caller's
 * parameters; the user repository lookup does not receive them.
 */
class ChefViewModelDefinition2 : (Scope, ParametersHolder) -> ChefViewModel {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ChefViewModel = ChefViewModel(
        chefRepo = MiscHelpers.resolveKoinInstance(
            scope,
            "\$this\$viewModel",
            parameters,
            "it",
            ChefRecipeRepository::class.java,
            null,
            null
        ) as ChefRecipeRepository,
        userRepo = scope.get<UserRepository>()
    )
}
