package cz.ixlatia.framework

import cz.ixlatia.framework.usecases.product.ProductRepositories
import org.koin.core.scope.Scope

class ProductCompositionUseCaseDefinition : Function2<Scope, gx.a_2, ProductRepositories> {
    override fun invoke(scope: Scope, parameters: gx.a_2): ProductRepositories =
        ProductRepositories(scope.get(), scope.get(), scope.get(), scope.get())
}
