/*
 * Resolves an AdyenRepositoryImpl from Koin each time it is invoked, so the lookup is deferred
 * until a caller needs the instance.
 */
package cz.ixlatia.app.payment

import cz.ixlatia.app.adyen.AdyenRepositoryImpl
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AdyenServiceLazy(private val inject: KoinComponent) : Function0<Any?> {
    private val qualifier: Qualifier? = null
    private val parameters: ParametersDefinition? = null
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun invoke(): Any {
        // A scoped component resolves from its own scope; any other component uses the root scope
        // of its Koin instance.
        return when (inject) {
            is KoinScopeComponent -> inject.scope
            else -> inject.getKoin().scopeRegistry.rootScope
        }
            .get<Any>(
                parameters = parameters,
                clazz = AdyenRepositoryImpl::class,
                qualifier = qualifier
            )
    }
}
