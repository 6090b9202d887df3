/*
 * Resolves OrderReviewRepository and ContextSource from the Koin scope and returns them bundled in
 * a new OrderCancelDependencies. The same pair of types feeds both direct-payment use case
 * factories in this package.
 */
package cz.ixlatia.app

import app.coroutine.context.ContextSource
import cz.ixlatia.app.repositories.OrderReviewRepository
import cz.ixlatia.app.usecases.order.OrderCancelDependencies
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Lambda factory for [OrderCancelDependencies].
 * Collects the [OrderReviewRepository] and [ContextSource] and bundles them.
 */
class OrderCancelDependenciesFactory : (Scope, ParametersHolder) -> OrderCancelDependencies {
    override fun invoke(scope: Scope, params: ParametersHolder): OrderCancelDependencies {
        // A missing OrderReviewRepository definition makes scope.get throw before the context
        // source is resolved.
        val orderReviewRepository = scope.get<OrderReviewRepository>()
        val contextSource = scope.get<ContextSource>()
        return OrderCancelDependencies(
            orderReviewRepository,
            contextSource
        )
    }
}
