/*
 * Koin definition that builds an OrderHistoryViewModel from a caller-supplied order id plus three
 * dependencies resolved from the scope.
 */
package cz.ixlatia.app

import cz.ixlatia.app.usecases.order.OrderCommandUseCase
import cz.ixlatia.app.usecases.order.OrderDependencies
import cz.ixlatia.app.vm.profile.orderHistory.OrderHistoryViewModel
import cz.ixlatia.framework.usecases.config.ConfigProviderUseCase
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

object OrderHistoryViewModelDefinition : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The caller must pass the order id as the first definition parameter, and it must be a
        // Long; elementAt fails if index 0 holds no value.
        val orderId = params.elementAt<Long>(0, Long::class)
        // The order id leads the positional arguments, followed by the order dependencies, the
        // config provider and the order command use case.
        return OrderHistoryViewModel(
            orderId,
            scope.get<OrderDependencies>(OrderDependencies::class, null, null),
            scope.get<ConfigProviderUseCase>(ConfigProviderUseCase::class, null, null),
            scope.get<OrderCommandUseCase>(OrderCommandUseCase::class, null, null)
        )
    }
}
