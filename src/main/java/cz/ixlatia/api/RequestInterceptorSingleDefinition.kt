package cz.ixlatia.api

import cz.ixlatia.api.interceptors.RequestInterceptor
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Koin definition that builds a new RequestInterceptor on every call and ignores scope and params.
 */
object RequestInterceptorSingleDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): RequestInterceptor {
        return RequestInterceptor()
    }
}
