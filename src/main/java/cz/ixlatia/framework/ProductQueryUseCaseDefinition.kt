package cz.ixlatia.framework

import cz.ixlatia.framework.usecases.product.ProductListUseCase
import org.koin.core.scope.Scope

class ProductQueryUseCaseDefinition : Function2<Scope, gx.a_2, ProductListUseCase> {
    override fun invoke(scope: Scope, parameters: gx.a_2): ProductListUseCase =
        ProductListUseCase(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}
