package cz.ixlatia.api

import cz.ixlatia.api.interceptors.PlatformVersionInterceptor
import org.koin.core.scope.Scope
import params.KoinParams

class InterceptorDefinition2(
    private val settings: ConnectionSettings,
) : (Scope, KoinParams) -> PlatformVersionInterceptor {
    override fun invoke(scope: Scope, params: KoinParams): PlatformVersionInterceptor {
        return PlatformVersionInterceptor(settings.platformVersion)
    }
}
