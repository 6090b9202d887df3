/*
 * Creates a VoucherEmailViewModel from a caller-supplied scope id plus the UserRepository taken
 * from the graph.
 */
package app.vouchers

import cz.ixlatia.domain.repository.UserRepository
import cz.ixlatia.online.vouchers.vm.VoucherEmailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VoucherEmailViewModelFactory : (Scope, ParametersHolder) -> VoucherEmailViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): VoucherEmailViewModel {
        // The caller must pass the String scope id as the first parameter, or this destructuring
        // fails when the view model is created.
        val (scopeId: String) = params
        return VoucherEmailViewModel(
            scopeId,
            scope.get<UserRepository>(),
        )
    }
}
