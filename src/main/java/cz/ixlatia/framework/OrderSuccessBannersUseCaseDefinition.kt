/*
 * Koin definition for GetOrderSuccessBannersUseCase; it creates a new instance on every call and
 * takes its one dependency from the scope.
 */
package cz.ixlatia.framework

import cz.ixlatia.framework.usecases.order.GetOrderSuccessBannersUseCase
import org.koin.core.scope.Scope

class OrderSuccessBannersUseCaseDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, GetOrderSuccessBannersUseCase> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): GetOrderSuccessBannersUseCase = GetOrderSuccessBannersUseCase(scope.get())
}
