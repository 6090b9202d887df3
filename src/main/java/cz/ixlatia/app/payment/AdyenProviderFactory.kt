package cz.ixlatia.app.payment

import cz.ixlatia.app.adyen.AdyenRepositoryImpl

/**
 * Supplies AdyenDropInPaymentProvider's lazy Adyen delegate, so resolution happens only on first use.
 */
internal class AdyenProviderFactory(
    private val scope: org.koin.core.component.KoinComponent
) : Function0<AdyenRepositoryImpl> {

    override fun invoke(): AdyenRepositoryImpl {
        // Resolves from the component's own scope when it has one, else from the root scope
        val resolver = @OptIn(org.koin.core.annotation.KoinInternalApi::class) if (scope is org.koin.core.component.KoinScopeComponent) scope.scope else scope.getKoin().scopeRegistry.rootScope
        return resolver.get<AdyenRepositoryImpl>(AdyenRepositoryImpl::class, null, null)
    }
}
