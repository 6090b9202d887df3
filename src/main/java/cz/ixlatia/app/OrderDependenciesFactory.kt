/*
 * Resolves the scope's OrderRepository and ContextSource and returns them in a new
 * OrderDependencies on each Koin call.
 */
package cz.ixlatia.app

import app.coroutine.context.ContextSource
import cz.ixlatia.app.repositories.OrderRepository
import cz.ixlatia.app.usecases.order.OrderDependencies
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Lambda factory for [OrderDependencies].
 * Collects the [OrderRepository] and [ContextSource] and bundles them.
 */
class OrderDependenciesFactory : (Scope, ParametersHolder) -> OrderDependencies {
    override fun invoke(scope: Scope, params: ParametersHolder): OrderDependencies {
        val orderRepository = scope.get<OrderRepository>()
        val contextSource = scope.get<ContextSource>()
        // The argument order (repository, then context source) follows the constructor's
        // positional parameters.
        return OrderDependencies(orderRepository, contextSource)
    }
}
