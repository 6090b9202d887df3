package cz.ixlatia.api

import cz.ixlatia.api.interceptors.AppVersionInterceptor
import org.koin.core.scope.Scope
import parameters.KoinParams

class AppVersionInterceptorDefinition(
    private val settings: ConnectionSettings,
): Function2<Scope, KoinParams, AppVersionInterceptor> {
    /**
     * Scope and params are unused; only the configured app version is passed on.
     */
    override fun invoke(scope: Scope, params: KoinParams): AppVersionInterceptor =
        AppVersionInterceptor(settings.appVersion)
}
