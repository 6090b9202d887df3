/*
 * Returns a new OrderReviewViewModel from its no-argument constructor, resolving nothing from the
 * scope and ignoring the passed parameters.
 */
package cz.ixlatia.app

import cz.ixlatia.app.vm.order.OrderReviewViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class OrderReviewViewModelDefinition : Function2<Scope, ParametersHolder, OrderReviewViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): OrderReviewViewModel {
        return OrderReviewViewModel()
    }
}
