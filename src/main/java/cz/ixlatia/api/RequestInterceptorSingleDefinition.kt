package cz.ixlatia.api

import cz.ixlatia.api.interceptors.RequestInterceptor
import org.koin.core.scope.Scope
import parameter.KoinParams

/**
 * Koin definition that builds a new RequestInterceptor on every call and ignores scope and params.
 */
object RequestInterceptorSingleDefinition : (Scope, KoinParams) -> Any {
    override fun invoke(scope: Scope, params: KoinParams): RequestInterceptor {
        return RequestInterceptor()
    }
}
