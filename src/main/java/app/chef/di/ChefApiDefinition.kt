/*
 * Koin factory that builds a ChefRecipesRepository around a ChefApi created by the scope's
 * Retrofit instance; ChefModules registers it as a single in its background module.
 */
package app.chef.di

import cz.ixlatia.api.chef.ChefApi
import cz.ixlatia.api.chef.ChefRecipesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object ChefApiDefinition : (Scope, ParametersHolder) -> ChefRecipesRepository {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): ChefRecipesRepository {
        val retrofit = scope.get<Retrofit>()
        val api = retrofit.create(ChefApi::class.java)

        return ChefRecipesRepository(api)
    }
}
