package cz.ixlatia.app

import cz.ixlatia.framework.usecases.product.GetUpsellProductListDataUseCase
import cz.ixlatia.framework.usecases.product.ProductDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProductDetailUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * Only ProductDataSource is named; the other four types are inferred from
     * GetUpsellProductListDataUseCase's parameters, so retyping those changes what is resolved.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): Any =
        GetUpsellProductListDataUseCase(
            productDataSource = scope.get<ProductDataSource>(),
            cartService = scope.get(),
            analyticsTracker = scope.get(),
            observableAppConfig = scope.get(),
            productRepositoryHolder = scope.get()
        )
}
