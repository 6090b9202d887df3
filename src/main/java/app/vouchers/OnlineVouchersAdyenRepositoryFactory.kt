/*
 * Builds the OnlineVouchersAdyenRepository around the proxy registered under the "voucher"
 * qualifier, which AdyenPaymentProxyFactory resolves to the same object as the vouchers repository
 * singleton.
 */
package app.vouchers

import adyen.OnlineVouchersAdyenRepository
import cz.ixlatia.domain.repository.AdyenPaymentProxy
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object OnlineVouchersAdyenRepositoryFactory : (Scope, ParametersHolder) -> OnlineVouchersAdyenRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): OnlineVouchersAdyenRepository =
        OnlineVouchersAdyenRepository(scope.get<AdyenPaymentProxy>(named("voucher")))
}
