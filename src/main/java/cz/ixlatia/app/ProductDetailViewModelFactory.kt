/*
 * Koin definition that builds a ProductDetailViewModel from four caller-supplied parameters plus
 * twelve dependencies resolved from the scope by the type each named parameter expects.
 */
package cz.ixlatia.app

import cz.ixlatia.domain.model.CartSource
import cz.ixlatia.app.vm.product.ProductDetailViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object ProductDetailViewModelFactory : Lambda<ProductDetailViewModel>(2), Function2<Scope, ParametersHolder, ProductDetailViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ProductDetailViewModel {
        // Destructuring reads the parameters by position: index 0 is the product id, 1 the source
        // and 2 the parent id, all Long, and 3 an optional source string, so callers must pass
        // them in this order and with these types.
        val (id: Long, source: Long, parentId: Long, sourceStr: String?) = params
        // A null fourth parameter leaves productSource null; for example, parameters (42, 3, 0,
        // null) give productId 42, source 3, parentProductId 0 and no product source.
        var parsedSource: CartSource? = null
        if (sourceStr != null) {
            parsedSource = CartSource.fromString(sourceStr)
        }
        return ProductDetailViewModel(
            productId = id,
            source = source,
            parentProductId = parentId,
            productSource = parsedSource,
            abTestPricingUseCase = scope.get(),
            cartUseCase = scope.get(),
            productFlowUseCase = scope.get(),
            shoppingListsRepository = scope.get(),
            productDetailUseCase = scope.get(),
            productScopeHolder = scope.get(),
            productRepositoryProvider = scope.get(),
            productRepositoryWithExecutor = scope.get(),
            contextSource = scope.get(),
            productRepositories = scope.get(),
            abTestRepository = scope.get(),
            productFlowSource = scope.get(),
        )
    }
}
