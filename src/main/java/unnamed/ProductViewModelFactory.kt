/*
 * Creates the product cart view model for Koin from a product flow use case and a cart use case,
 * both taken from the scope.
 */
package unnamed

import cz.ixlatia.baby_club.viewModel.ProductCartViewModel
import cz.ixlatia.framework.usecases.cart.CartManagementCoroutinesUseCase
import cz.ixlatia.framework.usecases.product.ProductFlowUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class ProductViewModelFactory: (Scope, ParametersHolder) -> ProductCartViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProductCartViewModel {
        val productFlowUseCase = scope.get<ProductFlowUseCase>()
        // An explicit class with a null qualifier and null parameters picks the unqualified cart
        // definition.
        val cartUseCase = scope.get<CartManagementCoroutinesUseCase>(CartManagementCoroutinesUseCase::class, null, null)
        return ProductCartViewModel(productFlowUseCase, cartUseCase)
    }
}
