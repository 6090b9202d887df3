package cz.ixlatia.framework

import cz.ixlatia.framework.usecases.product.ProductRepositoryWithExecutor
import org.koin.core.scope.Scope

class ProductPriceUseCaseDefinition : Function2<Scope, gx.a_2, ProductRepositoryWithExecutor> {
    /**
     * Both dependencies are resolved by inferred type; parameters go unused here.
     */
    override fun invoke(scope: Scope, parameters: gx.a_2): ProductRepositoryWithExecutor = ProductRepositoryWithExecutor(scope.get(), scope.get())
}
