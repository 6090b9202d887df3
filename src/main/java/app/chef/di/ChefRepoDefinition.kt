/*
 * Koin factory that builds ChefRepositoryImpl from the ChefRecipesRepository and
 * ProductRecipesRemoteSource in the scope; ChefModules registers both, in its background and
 * tertiary modules.
 */
package app.chef.di

import cz.ixlatia.api.chef.ChefRecipesRepository
import cz.ixlatia.chef.repo.ChefRepositoryImpl
import cz.ixlatia.domain.source.ProductRecipesRemoteSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ChefRepoDefinition : (Scope, ParametersHolder) -> ChefRepositoryImpl {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): ChefRepositoryImpl {
        val api = scope.get<ChefRecipesRepository>()
        val source = scope.get<ProductRecipesRemoteSource>()

        return ChefRepositoryImpl(api, source)
    }
}
