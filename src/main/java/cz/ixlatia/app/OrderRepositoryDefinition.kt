/*
 * Creates an OrderRepository from two scope lookups typed by its constructor, ignoring any
 * parameters passed at the call site.
 */
package cz.ixlatia.app

import cz.ixlatia.app.repositories.OrderRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class OrderRepositoryDefinition : Function2<Scope, ParametersHolder, OrderRepository> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): OrderRepository {
        return OrderRepository(
            scope.get(),
            scope.get()
        )
    }

}
