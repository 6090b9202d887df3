package app.chef.di

import cz.ixlatia.chef.repo.ChefRecipeRepository
import cz.ixlatia.chef.vm.ChefFiltersViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ChefViewModelDefinition : (Scope, ParametersHolder) -> ChefFiltersViewModel {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): ChefFiltersViewModel {
        // The caller must pass the id list, with nullable entries, as the first parameter.
        val ids = parameterHolder.component1<List<Long?>>()
        val repo = scope.get<ChefRecipeRepository>()

        return ChefFiltersViewModel(repo, ids)
    }
}
