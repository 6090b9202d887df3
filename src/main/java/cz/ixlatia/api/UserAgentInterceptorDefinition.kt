/*
 * A Koin definition that builds a UserAgentInterceptor from the captured ConnectionSettings,
 * ignoring both the scope and the parameters it receives.
 */
package cz.ixlatia.api

import cz.ixlatia.api.interceptors.UserAgentInterceptor
import org.koin.core.scope.Scope

class UserAgentInterceptorDefinition(
    private val settings: ConnectionSettings
) : (Scope, org.koin.core.parameter.ParametersHolder) -> UserAgentInterceptor {
    override fun invoke(scope: Scope, params: org.koin.core.parameter.ParametersHolder) = UserAgentInterceptor(settings)
}
