/*
 * Builds ProductFlowUseCase for Koin from six scope lookups; reordering its constructor parameters
 * changes which type each get call resolves without any edit here.
 */
package cz.ixlatia.framework

import cz.ixlatia.framework.usecases.product.ProductFlowUseCase
import org.koin.core.scope.Scope

class ProductFlowUseCaseDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, ProductFlowUseCase> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): ProductFlowUseCase =
        ProductFlowUseCase(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}
