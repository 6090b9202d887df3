/*
 * Koin factory wrapping the scope's ChefRecipesRepository in a ProductRecipesRepository;
 * ChefModules binds the result to ProductRecipesRemoteSource, which ChefRepoDefinition then
 * consumes.
 */
package app.chef.di

import cz.ixlatia.api.chef.ChefRecipesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import recipes.ProductRecipesRepository

class ProductRecipesSourceDefinition : (Scope, ParametersHolder) -> ProductRecipesRepository {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): ProductRecipesRepository {
        val api = scope.get<ChefRecipesRepository>()
        return ProductRecipesRepository(api)
    }
}
