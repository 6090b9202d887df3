/*
 * Builds OrderRatingViewModel from three call-site parameters followed by two scope lookups.
 */
package cz.ixlatia.app

import cz.ixlatia.app.vm.orderrating.OrderRatingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class OrderRatingViewModelDefinition : Function2<Scope, ParametersHolder, OrderRatingViewModel> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): OrderRatingViewModel {
        // The caller must pass a Long, a String and an Int in exactly this order, since each value
        // is read by its index and type.
        return OrderRatingViewModel(
            parametersHolder.elementAt(0, Long::class),
            parametersHolder.elementAt(1, String::class),
            parametersHolder.elementAt(2, Int::class),
            scope.get(),
            scope.get()
        )
    }

}
