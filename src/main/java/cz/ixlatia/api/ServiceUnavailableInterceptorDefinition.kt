package cz.ixlatia.api

import cz.ixlatia.api.interceptors.ServiceUnavailableInterceptor
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

// Koin single definition: builds the interceptor from the current scope
object ServiceUnavailableInterceptorDefinition : Function2<Scope, ParametersHolder, ServiceUnavailableInterceptor> {

    /**
     * The parameters are ignored. Each resolution wraps the given scope in a new
     * FlagToggleHandler.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ServiceUnavailableInterceptor {
        return ServiceUnavailableInterceptor(FlagToggleHandler(scope))
    }
}
