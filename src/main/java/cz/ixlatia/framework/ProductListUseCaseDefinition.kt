/*
 * Koin definition whose product is a ProductDetailUseCase, built from three dependencies resolved
 * from the scope by inferred type.
 */
package cz.ixlatia.framework

import cz.ixlatia.framework.usecases.product.ProductDetailUseCase
import org.koin.core.scope.Scope

class ProductListUseCaseDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, ProductDetailUseCase> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): ProductDetailUseCase = ProductDetailUseCase(scope.get(), scope.get(), scope.get())
}
