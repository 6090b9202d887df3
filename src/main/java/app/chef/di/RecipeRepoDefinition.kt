/*
 * Koin factory wrapping the scope's ChefRecipeRepository in a RecipeRepository, which ChefModules
 * binds to RecipeSource in its surface module.
 */
package app.chef.di

import cz.ixlatia.chef.repo.ChefRecipeRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import recipes.RecipeRepository

class RecipeRepoDefinition : (Scope, ParametersHolder) -> RecipeRepository {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): RecipeRepository {
        val repo = scope.get<ChefRecipeRepository>()
        return RecipeRepository(repo)
    }
}
