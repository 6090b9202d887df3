package cz.ixlatia.app

import app.cart.CartRepository
import cz.ixlatia.domain.repository.UpsellRepository
import cz.ixlatia.framework.usecases.cart.CartUpsellProviderImpl
import cz.ixlatia.framework.usecases.product.GetUpsellProductListDataUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class UpsellCartUseCaseDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * Builds CartUpsellProviderImpl; GetUpsellProductListDataUseCase is itself resolved from the
     * scope, so its own definition must be registered.
     */
    override fun invoke(
      scope: Scope,
      holder: ParametersHolder
    ): Any = CartUpsellProviderImpl(
        upsellRepository = scope.get<UpsellRepository>(null, null),
        cartRepository = scope.get<CartRepository>(null, null),
        getUpsellProductListDataUseCase = scope.get<GetUpsellProductListDataUseCase>(null, null)
    )
}
