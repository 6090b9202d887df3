/*
 * Koin definition that builds a CartViewModel from sixteen dependencies resolved out of the
 * invoking scope. These cover cart state, pricing, stock, user data, analytics, product data,
 * connectivity, shopping lists, orders and the tutorial. Caller parameters are never read.
 */
package cz.ixlatia.app

import analytics.AnalyticsTracker
import cz.ixlatia.app.repositories.CartHolder
import cz.ixlatia.app.repositories.PlaceholdersCache
import cz.ixlatia.app.user.UserRepository2
import cz.ixlatia.app.user.cart.CartRepository
import cz.ixlatia.app.usecases.order.OrderListUseCase
import cz.ixlatia.app.vm.cart.CartViewModel
import cz.ixlatia.domain.repository.PriceRepository
import cz.ixlatia.domain.repository.ShoppingListsRepository
import cz.ixlatia.domain.repository.StockRepository
import cz.ixlatia.domain.source.InternetConnectionSource
import cz.ixlatia.framework.usecases.cart.CartProductsUseCase
import cz.ixlatia.framework.usecases.cart.CartUpsellProvider
import cz.ixlatia.framework.usecases.product.ProductDataSource
import cz.ixlatia.framework.usecases.product.ProductListUseCase
import cz.ixlatia.framework.usecases.product.ProductRepositoryHolder
import cz.ixlatia.framework.usecases.tutorial.TutorialUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class CartViewModelDefinition : Function2<Scope, ParametersHolder, CartViewModel> {
  public override fun invoke(p1: Scope, p2: ParametersHolder): CartViewModel {
    // Kotlin evaluates the arguments left to right, so dependencies resolve in this order. A
    // missing definition surfaces as a Koin exception at the first absent type.
    val it = p1.`get`<CartHolder>()
    // Arguments match CartViewModel's constructor by position. Each get names its type explicitly,
    // so the resolved types do not depend on the constructor's declared parameter types.
    return CartViewModel(it,
        p1.`get`<PriceRepository>(),
        p1.`get`<StockRepository>(),
        p1.`get`<CartRepository>(),
        p1.`get`<UserRepository2>(),
        p1.`get`<AnalyticsTracker>(),
        p1.`get`<CartUpsellProvider>(),
        p1.`get`<ProductDataSource>(),
        p1.`get`<ProductListUseCase>(),
        p1.`get`<CartProductsUseCase>(),
        p1.`get`<InternetConnectionSource>(),
        p1.`get`<ProductRepositoryHolder>(),
        p1.`get`<PlaceholdersCache>(),
        p1.`get`<ShoppingListsRepository>(),
        p1.`get`<OrderListUseCase>(),
        p1.`get`<TutorialUseCase>())
  }
}
