/*
 * Hands out the OnlineVouchersRepository singleton as an AdyenPaymentProxy; the as cast throws
 * ClassCastException if that registered implementation does not implement the interface.
 */
package app.vouchers

import cz.ixlatia.domain.repository.AdyenPaymentProxy
import cz.ixlatia.domain.repository.OnlineVouchersRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AdyenPaymentProxyFactory : (Scope, ParametersHolder) -> AdyenPaymentProxy {
    override fun invoke(scope: Scope, params: ParametersHolder): AdyenPaymentProxy =
        scope.get<OnlineVouchersRepository>() as AdyenPaymentProxy
}
