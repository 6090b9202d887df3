package cz.ixlatia.framework

import cz.ixlatia.framework.repositories.OrderSuccessRepositoryImpl
import org.koin.core.scope.Scope

class OrderRepositoryDefinition : Function2<Scope, gx.a_2, OrderSuccessRepositoryImpl> {
    /**
     * Each call constructs a new OrderSuccessRepositoryImpl from one scope dependency.
     */
    override fun invoke(scope: Scope, parameters: gx.a_2): OrderSuccessRepositoryImpl = OrderSuccessRepositoryImpl(scope.get())
}
