/*
 * Koin definition that builds a PlatformVersionInterceptor from the configured platform version.
 */
package cz.ixlatia.api

import cz.ixlatia.api.interceptors.PlatformVersionInterceptor
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class PlatformVersionInterceptorDefinition(
    private val settings: ConnectionSettings,
) : (Scope, ParametersHolder) -> PlatformVersionInterceptor {
    override fun invoke(scope: Scope, params: ParametersHolder): PlatformVersionInterceptor {
        // Scope and parameters are ignored; only settings are used.
        return PlatformVersionInterceptor(settings.platformVersion)
    }
}
