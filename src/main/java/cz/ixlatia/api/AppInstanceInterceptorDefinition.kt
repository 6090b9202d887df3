/*
 * Adapts a ConnectionSettings value into the Scope-and-ParametersHolder function form used for
 * Koin definitions, building an AppInstanceInterceptor from settings.appInstance.
 */
package cz.ixlatia.api

import cz.ixlatia.api.interceptors.AppInstanceInterceptor
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class AppInstanceInterceptorDefinition(
    private val settings: ConnectionSettings,
): Function2<Scope, ParametersHolder, AppInstanceInterceptor> {
    /**
     * The scope and parameters are ignored, so each call builds a new interceptor from the same
     * settings.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): AppInstanceInterceptor =
        AppInstanceInterceptor(settings.appInstance)
}
