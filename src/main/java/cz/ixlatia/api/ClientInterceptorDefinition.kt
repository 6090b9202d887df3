package cz.ixlatia.api

import cz.ixlatia.api.interceptors.ClientInterceptor
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Koin definition that builds a new ClientInterceptor on every call and ignores scope and params.
 */
object ClientInterceptorDefinition : (Scope, ParametersHolder) -> ClientInterceptor {
    override fun invoke(scope: Scope, params: ParametersHolder): ClientInterceptor {
        return ClientInterceptor()
    }
}
