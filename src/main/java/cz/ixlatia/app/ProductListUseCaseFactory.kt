package cz.ixlatia.app

import cz.ixlatia.framework.usecases.product.ProductListUseCase
import cz.ixlatia.framework.usecases.product.ProductDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProductListUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * Only ProductDataSource is named; the other four types are inferred from
     * ProductListUseCase's parameters, so retyping those changes what is resolved.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): Any =
        ProductListUseCase(
            productListSource = scope.get<ProductDataSource>(),
            cartStateSource = scope.get(),
            userRepository = scope.get(),
            premiumConfig = scope.get(),
            bundleRepository = scope.get()
        )
}
