/*
 * Produces a MicrositeService for Koin by having the scope's Retrofit instance create a
 * MicrositeApi implementation and wrapping it.
 */
package cz.ixlatia.app

import cz.ixlatia.api.MicrositeApi
import cz.ixlatia.api.MicrositeService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/** Definition value for [cz.ixlatia.api.MicrositeService] */
object MicrositeApiDefinition: Function2<Scope,ParametersHolder,cz.ixlatia.api.MicrositeService> {
    /**
     * Each call runs Retrofit.create again, so every invocation wraps a new API proxy.
     */
    override operator fun invoke(scope: Scope, parameterSet: ParametersHolder): cz.ixlatia.api.MicrositeService = 
        MicrositeService(scope.get<Retrofit>().create(MicrositeApi::class.java)    )
}
