/*
 * Koin definition that builds an ApiClientConfig from the held settings and the Cache resolved
 * from the requesting scope.
 */
package cz.ixlatia.api

import okhttp3.Cache
import org.koin.core.scope.Scope

class CacheSingleFactory(private val settings: ConnectionSettings) :
    Function2<Scope, org.koin.core.parameter.ParametersHolder, ApiClientConfig> {
    override fun invoke(scope: Scope, params: org.koin.core.parameter.ParametersHolder): ApiClientConfig {
        return ApiClientConfig(settings, scope.get<Cache>())
    }
}
