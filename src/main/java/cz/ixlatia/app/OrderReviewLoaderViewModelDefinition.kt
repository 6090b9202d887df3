/*
 * Creates an OrderReviewLoaderViewModel whose only dependency, a BankProvider, is resolved from
 * the Koin scope; no call-site parameters are read, and each invoke returns a new view model.
 */
package cz.ixlatia.app

import cz.ixlatia.app.vm.order.OrderReviewLoaderViewModel
import cz.ixlatia.framework.usecases.order.BankProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class OrderReviewLoaderViewModelDefinition : Function2<Scope, ParametersHolder, OrderReviewLoaderViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): OrderReviewLoaderViewModel {
        return OrderReviewLoaderViewModel(scope.get<BankProvider>())
    }
}
