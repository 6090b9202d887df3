/*
 * Koin definition that creates an OrderListViewModel. Its single dependency is resolved from the
 * scope by its declared type.
 */
package cz.ixlatia.app

import cz.ixlatia.app.vm.order.OrderListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class OrderListViewModelDefinition : Function2<Scope, ParametersHolder, OrderListViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): OrderListViewModel {
        return OrderListViewModel(p1.get())
    }

}
