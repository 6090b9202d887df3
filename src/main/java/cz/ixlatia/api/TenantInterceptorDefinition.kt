/*
 * A Koin definition function that builds a TenantInterceptor, resolving its tenant provider from
 * the given scope and ignoring the passed parameters.
 */
package cz.ixlatia.api

import cz.ixlatia.api.interceptors.TenantInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Tenant interceptor definition
 */
internal object TenantInterceptorDefinition : (Scope, ParametersHolder) -> TenantInterceptor {

    override fun invoke(scope: Scope, parameters: ParametersHolder): TenantInterceptor {
        return TenantInterceptor(tenantProvider = scope.get())
    }
}
