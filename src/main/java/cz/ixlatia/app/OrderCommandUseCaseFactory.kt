/*
 * Builds an OrderCommandUseCase for Koin from the scope's OrderRepository and ContextSource,
 * passed positionally. OrderDependenciesFactory resolves the same pair but returns an
 * OrderDependencies bundle instead.
 */
package cz.ixlatia.app

import app.coroutine.context.ContextSource
import cz.ixlatia.app.repositories.OrderRepository
import cz.ixlatia.app.usecases.order.OrderCommandUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Lambda factory for [OrderCommandUseCase].
 */
class OrderCommandUseCaseFactory : (Scope, ParametersHolder) -> OrderCommandUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): OrderCommandUseCase {
        val orderRepository = scope.get<OrderRepository>()
        val contextSource = scope.get<ContextSource>()
        return OrderCommandUseCase(orderRepository, contextSource)
    }
}
