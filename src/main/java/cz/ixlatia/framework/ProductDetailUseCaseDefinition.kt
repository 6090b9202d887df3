package cz.ixlatia.framework

import cz.ixlatia.framework.usecases.product.ProductFlowUseCase
import org.koin.core.scope.Scope

class ProductDetailUseCaseDefinition : Function2<Scope, gx.a_2, ProductFlowUseCase> {
    override fun invoke(scope: Scope, parameters: gx.a_2): ProductFlowUseCase =
        ProductFlowUseCase(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}
