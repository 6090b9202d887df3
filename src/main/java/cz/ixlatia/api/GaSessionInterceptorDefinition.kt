/*
 * Koin definition function that builds a new GaSessionInterceptor on each call, ignoring scope and
 * parameters.
 */
package cz.ixlatia.api

import cz.ixlatia.api.interceptors.GaSessionInterceptor
import org.koin.core.scope.Scope

object GaSessionInterceptorDefinition : (Scope, org.koin.core.parameter.ParametersHolder) -> GaSessionInterceptor {
  override fun invoke(scope: Scope, params: org.koin.core.parameter.ParametersHolder) = GaSessionInterceptor()
}
