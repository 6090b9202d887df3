package app.chef.di

import cz.ixlatia.domain.repository.UserRepository
import cz.ixlatia.chef.repo.ChefRecipeRepository
import cz.ixlatia.chef.vm.ChefViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Both repositories are resolved from the scope; the caller's parameters are not used.
 */
class ChefViewModelDefinition : (Scope, ParametersHolder) -> ChefViewModel {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ChefViewModel = ChefViewModel(
        chefRepo = scope.get<ChefRecipeRepository>(),
        userRepo = scope.get<UserRepository>()
    )
}
