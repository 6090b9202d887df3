/*
 * Constructs PaymentCardListViewModel with its single dependency resolved from the scope; nothing
 * from the caller's parameters is used.
 */
package cz.ixlatia.app

import cz.ixlatia.app.vm.profile.cardList.PaymentCardListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PaymentCardListViewModelDefinition : Function2<Scope, ParametersHolder, PaymentCardListViewModel> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PaymentCardListViewModel {
        return PaymentCardListViewModel(scope.get())
    }

}
