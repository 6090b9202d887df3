/*
 * Koin definition that builds a ProductQuantityViewModel from savedStateHandle, a cart use case
 * and a shopping lists repository, all three resolved from the scope; caller parameters are
 * ignored.
 */
package cz.ixlatia.app

import cz.ixlatia.app.vm.product.selector.ProductQuantityViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
class ProductQuantityViewModelFactory : Lambda<ProductQuantityViewModel>(2), Function2<Scope, ParametersHolder, ProductQuantityViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ProductQuantityViewModel =
        ProductQuantityViewModel(
            savedStateHandle = scope.get(),
            cartUseCase = scope.get(),
            shoppingListsRepository = scope.get(),
        )
}
