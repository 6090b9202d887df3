/*
 * Supplies a TokenInterceptor as a Koin definition, resolving its tokenSource from the given Scope
 * by the constructor's expected type.
 */
package cz.ixlatia.api

import cz.ixlatia.api.interceptors.TokenInterceptor
import org.koin.core.scope.Scope

object TokenInterceptorDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, TokenInterceptor> {

    override fun invoke(scope: Scope, params: org.koin.core.parameter.ParametersHolder): TokenInterceptor = TokenInterceptor(
        tokenSource = scope.get()
    )
}
