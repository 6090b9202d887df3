/*
 * Adapts ConnectionSettings into the Scope-and-ParametersHolder function form used for Koin
 * definitions, building an AppVersionInterceptor from settings.appVersion.
 */
package cz.ixlatia.api

import cz.ixlatia.api.interceptors.AppVersionInterceptor
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class AppVersionInterceptorDefinition(
    private val settings: ConnectionSettings,
): Function2<Scope, ParametersHolder, AppVersionInterceptor> {
    /**
     * Neither argument is read, so each call builds a new interceptor from the captured settings.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): AppVersionInterceptor =
        AppVersionInterceptor(settings.appVersion)
}
