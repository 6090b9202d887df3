/*
 * Creates the single OnlineVouchersRepositoryImpl from the OnlineVouchersRemoteSource binding.
 * This one instance then backs the use case, the Adyen proxy and, through that proxy, the Adyen
 * repository.
 */
package app.vouchers

import cz.ixlatia.domain.source.OnlineVouchersRemoteSource
import cz.ixlatia.framework.repositories.OnlineVouchersRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OnlineVouchersRepositoryFactory : (Scope, ParametersHolder) -> OnlineVouchersRepositoryImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): OnlineVouchersRepositoryImpl =
        OnlineVouchersRepositoryImpl(scope.get<OnlineVouchersRemoteSource>())
}
