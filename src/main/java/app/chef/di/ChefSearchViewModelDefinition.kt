package app.chef.di

import cz.ixlatia.chef.repo.ChefRecipeRepository
import cz.ixlatia.chef.vm.ChefRecipeDetailViewModel2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ChefSearchViewModelDefinition : (Scope, ParametersHolder) -> ChefRecipeDetailViewModel2 {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): ChefRecipeDetailViewModel2 {
        // This takes the same first-parameter id list as ChefViewModelDefinition.
        val ids = parameterHolder.component1<List<Long?>>()
        val repo = scope.get<ChefRecipeRepository>()

        return ChefRecipeDetailViewModel2(repo, ids)
    }
}
