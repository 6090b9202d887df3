/*
 * Module-internal Koin definition that builds OrderSuccessRepositoryImpl with one dependency
 * resolved from the scope by the type its constructor declares.
 */
package cz.ixlatia.framework

import cz.ixlatia.framework.repositories.OrderSuccessRepositoryImpl
import org.koin.core.scope.Scope

internal class OrderSuccessRepositoryDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, OrderSuccessRepositoryImpl> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): OrderSuccessRepositoryImpl = OrderSuccessRepositoryImpl(scope.get())
}
