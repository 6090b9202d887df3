/*
 * Builds a CartProductsUseCase around the unqualified ProductRepository resolved from the Koin
 * scope.
 */
package cz.ixlatia.app

import cz.ixlatia.domain.repository.ProductRepository
import cz.ixlatia.framework.usecases.cart.CartProductsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CartProductUseCaseDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * Returned as Any; holder parameters are unused.
     */
    override fun invoke(
      scope: Scope,
      holder: ParametersHolder
    ): Any = CartProductsUseCase(
        scope.get<ProductRepository>(null, null)
    )
}
