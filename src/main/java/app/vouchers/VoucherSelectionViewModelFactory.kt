/*
 * Assembles a VoucherSelectionViewModel from a caller-supplied scope id, the use case singleton
 * reached through its VoucherRepository binding, and the "voucher" PaymentMethodsSource.
 */
package app.vouchers

import cz.ixlatia.online.vouchers.vm.VoucherSelectionViewModel
import errors.PaymentMethodsSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import repository.VoucherRepository

internal object VoucherSelectionViewModelFactory : (Scope, ParametersHolder) -> VoucherSelectionViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): VoucherSelectionViewModel {
        // Expects the String scope id as the first parameter; without it the destructuring fails.
        val (scopeId: String) = params
        return VoucherSelectionViewModel(
            scopeId,
            scope.get<VoucherRepository>(),
            scope.get<PaymentMethodsSource>(named("voucher")),
        )
    }
}
