package app.chef.di

import cz.ixlatia.chef.repo.ChefRecipeRepository
import cz.ixlatia.chef.vm.ChefFiltersViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ChefFiltersViewModelDefinition : (Scope, ParametersHolder) -> ChefFiltersViewModel {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): ChefFiltersViewModel {
        // The caller must pass the attribute slug list as the first parameter.
        val ids = parameterHolder.component1<List<String>>()
        val repo = scope.get<ChefRecipeRepository>()

        return ChefFiltersViewModel(repo, ids)
    }
}
