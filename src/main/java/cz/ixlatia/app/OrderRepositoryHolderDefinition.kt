/*
 * Wraps the unqualified OrderRepository from the Koin scope in an OrderRepositoryHolder.
 */
package cz.ixlatia.app

import cz.ixlatia.app.repositories.OrderRepository
import cz.ixlatia.app.usecases.order.OrderRepositoryHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class OrderRepositoryHolderDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * Each call constructs a new OrderRepositoryHolder; holder parameters are unused.
     */
    override fun invoke(
      scope: Scope,
      holder: ParametersHolder
    ): Any = OrderRepositoryHolder(
        scope.get<OrderRepository>(null, null)
    )
}
