/*
 * Asks the Retrofit instance from the scope to generate a HomepageApi implementation, and wraps it
 * in a new HomepageService on each invoke.
 */
package cz.ixlatia.app

import cz.ixlatia.api.HomepageApi
import cz.ixlatia.api.HomepageService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object HomepageApiDefinition : Function2<Scope, ParametersHolder, HomepageService> {
    override fun invoke(scope: Scope, params: ParametersHolder): HomepageService {
        return HomepageService(scope.get<Retrofit>().create(HomepageApi::class.java))
    }
}
