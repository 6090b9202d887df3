/*
 * Builds an AdyenDetailsViewModel from the GooglePayPaymentUseCase resolved by type from the Koin
 * scope, and ignores any parameters the caller passes.
 */
package cz.ixlatia.app

import cz.ixlatia.app.useCase.GooglePayPaymentUseCase
import cz.ixlatia.app.vm.order.AdyenDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class OrderCartViewModelDefinition : Function2<Scope, ParametersHolder, AdyenDetailsViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): AdyenDetailsViewModel {
        return AdyenDetailsViewModel(scope.get<GooglePayPaymentUseCase>())
    }
}
