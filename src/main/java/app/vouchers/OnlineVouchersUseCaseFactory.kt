/*
 * Builds the online vouchers use case for Koin, ignoring the parameters and passing it the
 * OnlineVouchersRepository resolved from the scope.
 */
package app.vouchers

import cz.ixlatia.domain.repository.OnlineVouchersRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import usecases.OnlineVouchersUseCase

internal object OnlineVouchersUseCaseFactory : (Scope, ParametersHolder) -> OnlineVouchersUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): OnlineVouchersUseCase =
        OnlineVouchersUseCase(scope.get<OnlineVouchersRepository>())
}
