/*
 * Koin factory for ChefRecipeDetailViewModel: the product id comes from the caller's parameters,
 * while the repository and the pricing, product flow and cart use cases are resolved from the
 * scope.
 */
package app.chef.di

import cz.ixlatia.chef.repo.ChefRecipeRepository
import cz.ixlatia.chef.vm.ChefRecipeDetailViewModel
import cz.ixlatia.framework.usecases.cart.CartManagementCoroutinesUseCase
import cz.ixlatia.framework.usecases.product.AbTestPricingUseCase
import cz.ixlatia.framework.usecases.product.ProductFlowUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ChefRecipeDetailViewModelDefinition : (Scope, ParametersHolder) -> ChefRecipeDetailViewModel {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): ChefRecipeDetailViewModel {
        // The first parameter passed at creation is read as the product id, so callers must supply
        // a Long in that position.
        val productId = parameterHolder.component1<Long>()
        val repo = scope.get<ChefRecipeRepository>()
        val pricingUseCase = scope.get<AbTestPricingUseCase>()
        val productFlowUseCase = scope.get<ProductFlowUseCase>()
        val cartUseCase = scope.get<CartManagementCoroutinesUseCase>()

        return ChefRecipeDetailViewModel(productId, repo, pricingUseCase, productFlowUseCase, cartUseCase)
    }
}
