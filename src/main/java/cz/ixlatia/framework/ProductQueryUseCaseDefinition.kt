/*
 * Koin definition returning a ProductListUseCase built from five scope-resolved arguments; if any
 * type lacks a registration, resolution throws before construction.
 */
package cz.ixlatia.framework

import cz.ixlatia.framework.usecases.product.ProductListUseCase
import org.koin.core.scope.Scope

class ProductQueryUseCaseDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, ProductListUseCase> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): ProductListUseCase =
        ProductListUseCase(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}
