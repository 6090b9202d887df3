/*
 * Koin definition for SearchProductTabViewModel that combines a caller-supplied product tab with
 * seven use cases and services resolved from the scope.
 */
package cz.ixlatia.app

import cz.ixlatia.app.vm.search.SearchProductTabViewModel
import cz.ixlatia.app.vm.search.vo.SearchTabVo
import cz.ixlatia.framework.usecases.cart.CartManagementCoroutinesUseCase
import cz.ixlatia.framework.usecases.cart.CartService
import cz.ixlatia.framework.usecases.product.AbTestPricingUseCase
import cz.ixlatia.framework.usecases.product.ProductDetailUseCase
import cz.ixlatia.framework.usecases.product.ProductFlowUseCase
import cz.ixlatia.framework.usecases.search.CompanyCategoryProvider
import cz.ixlatia.framework.usecases.search.SearchUseCases
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchProductTabViewModelFactory : Function2<Scope, ParametersHolder, SearchProductTabViewModel> {

    override fun invoke(p1: Scope, p2: ParametersHolder): SearchProductTabViewModel {
        // The first parameter must be a SearchTabVo.ProductTab, the product counterpart of the
        // CategoryTab that CategorySearchViewModelFactory takes.
        val (tab: SearchTabVo.ProductTab) = p2
        // This CartService is the use-case class from cz.ixlatia.framework.usecases.cart, not the
        // API-layer CartService built by CartApiFactory; arguments are positional and must match
        // the constructor order.
        return SearchProductTabViewModel(tab,
                p1.get<SearchUseCases>(),
                p1.get<CartService>(),
                p1.get<ProductFlowUseCase>(),
                p1.get<ProductDetailUseCase>(),
                p1.get<CartManagementCoroutinesUseCase>(),
                p1.get<CompanyCategoryProvider>(),
                p1.get<AbTestPricingUseCase>())
    }

}
