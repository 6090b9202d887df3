/*
 * Builds the VoucherSelectionUseCase over the vouchers repository singleton. VoucherModules also
 * binds this use case as VoucherRepository for the selection view model.
 */
package app.vouchers

import cz.ixlatia.domain.repository.OnlineVouchersRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import usecases.VoucherSelectionUseCase

internal object VoucherSelectionUseCaseFactory : (Scope, ParametersHolder) -> VoucherSelectionUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): VoucherSelectionUseCase =
        VoucherSelectionUseCase(scope.get<OnlineVouchersRepository>())
}
