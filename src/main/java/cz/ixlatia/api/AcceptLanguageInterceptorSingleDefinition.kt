/*
 * Supplies a Koin definition that builds a new AcceptLanguageInterceptor on each invocation,
 * ignoring the scope and parameters passed in.
 */
package cz.ixlatia.api

import cz.ixlatia.api.interceptors.AcceptLanguageInterceptor
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object AcceptLanguageInterceptorSingleDefinition : (Scope, ParametersHolder) -> AcceptLanguageInterceptor {
    override fun invoke(scope: Scope, params: ParametersHolder): AcceptLanguageInterceptor {
        return AcceptLanguageInterceptor()
    }
}
