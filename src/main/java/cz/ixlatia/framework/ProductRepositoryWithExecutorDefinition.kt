/*
 * Koin definition that constructs ProductRepositoryWithExecutor from two scope lookups, each typed
 * by the constructor parameter it fills; the passed parameters stay unused.
 */
package cz.ixlatia.framework

import cz.ixlatia.framework.usecases.product.ProductRepositoryWithExecutor
import org.koin.core.scope.Scope

class ProductRepositoryWithExecutorDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, ProductRepositoryWithExecutor> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): ProductRepositoryWithExecutor = ProductRepositoryWithExecutor(scope.get(), scope.get())
}
