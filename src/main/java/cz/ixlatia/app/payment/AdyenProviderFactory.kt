package cz.ixlatia.app.payment

import cz.ixlatia.app.adyen.AdyenRepositoryImpl

/**
 * Supplies WelvavioPaymentProvider's lazy Adyen delegate, so resolution happens only on first use.
 */
internal class AdyenProviderFactory(
    private val scope: bx.a_2
) : Function0<AdyenRepositoryImpl> {

    override fun invoke(): AdyenRepositoryImpl {
        // Resolves from the component's own scope when it has one, else from the root scope
        val resolver = if (scope is bx.b_2) scope.i() else scope.v().a.d
        return resolver.a(null, AdyenRepositoryImpl::class, null)
    }
}
