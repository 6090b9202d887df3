package cz.ixlatia.api

import cz.ixlatia.api.interceptors.TenantInterceptor
import gx.a_2
import org.koin.core.scope.Scope

/**
 * Tenant interceptor definition
 */
internal object ApiInterceptorDefinition : (Scope, a_2) -> TenantInterceptor {

    /**
     * Resolves labelProvider from the Koin scope on each call; get() throws if no matching
     * definition is registered.
     */
    override fun invoke(scope: Scope, parameters: a_2): TenantInterceptor {
        return TenantInterceptor(labelProvider = scope.get())
    }
}
