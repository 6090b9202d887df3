package cz.ixlatia.api

import cz.ixlatia.api.interceptors.AcceptLanguageInterceptor
import org.koin.core.scope.Scope
import parameter.KoinParams

/**
 * Koin definition that creates a fresh AcceptLanguageInterceptor on each call, ignoring scope and
 * params.
 */
object AcceptLanguageInterceptorSingleDefinition : (Scope, KoinParams) -> Any {
    override fun invoke(scope: Scope, params: KoinParams): AcceptLanguageInterceptor {
        return AcceptLanguageInterceptor()
    }
}
