package cz.ixlatia.app

import app.cart.CartRepository
import cz.ixlatia.domain.repository.UpsellRepository
import cz.ixlatia.framework.usecases.cart.CartUpsellProviderImpl
import cz.ixlatia.framework.usecases.product.ProductListUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CartUpsellProviderDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * Builds CartUpsellProviderImpl; ProductListUseCase is itself resolved from the
     * scope, so its own definition must be registered.
     */
    override fun invoke(
      scope: Scope,
      holder: ParametersHolder
    ): Any = CartUpsellProviderImpl(
        scope.get<UpsellRepository>(null, null),
        scope.get<CartRepository>(null, null),
        scope.get<ProductListUseCase>(null, null)
    )
}
