package cz.ixlatia.api

import cz.ixlatia.api.interceptors.AppInstanceInterceptor
import org.koin.core.scope.Scope
import parameters.KoinParams

class AppInstanceInterceptorDefinition(
    private val settings: ConnectionSettings,
): Function2<Scope, KoinParams, AppInstanceInterceptor> {
    /**
     * Scope and params are ignored; the interceptor only takes the configured app instance value.
     */
    override fun invoke(scope: Scope, params: KoinParams): AppInstanceInterceptor =
        AppInstanceInterceptor(settings.appInstance)
}
