/*
 * Koin definition that builds CompletedOrderUseCaseImpl around the scope's OrderRepository and
 * ignores the ParametersHolder.
 */
package cz.ixlatia.app

import cz.ixlatia.app.repositories.OrderRepository
import cz.ixlatia.app.usecases.order.CompletedOrderUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CompletedOrderUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // The named argument binds the repository to its parameter regardless of position.
        return CompletedOrderUseCaseImpl(repository = scope.get<OrderRepository>())
    }
}
