/*
 * Assembles the product list data flow. The product list is filtered, then combined with cart
 * states, premium status, premium config and active bundles by a combiner that builds
 * ProductListData. Results are deduplicated, run on the provided dispatcher context and start
 * after a short delay.
 */
package cz.ixlatia.framework.usecases.product

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.product.ProductList
import cz.ixlatia.domain.model.product.ProductListData
import cz.ixlatia.domain.model.product.PromotionType
import cz.ixlatia.framework.config.ConfigStreams
import cz.ixlatia.framework.usecases.cart.CartService
import app.coroutine.context.ContextSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx2.asFlow
import cz.ixlatia.domain.repository.UserRepository

/** Builds the product list data flow from the product list, the cart state, the premium
 *  status, the premium config and the active bundles. */
class ProductFlowUseCase(
    val productListRepository: ProductDataSource,
    val cartUseCase: CartService,
    val userUseCase: UserRepository,
    val premiumConfig: ConfigStreams,
    val bundleUseCase: ProductRepositoryHolder,
    val dispatcherProvider: ContextSource,
) {
    /**
     * Lazy with the default synchronized mode, so the factory is created once, on first access,
     * and shared by every flow this instance builds.
     */
    val productListFactory: Lazy<ProductListFactory> = lazy(ProductUseCaseFactory)

    /**
     * Named function object used as the lazy initializer; each invoke builds a new factory, but
     * lazy calls it only once.
     */
    object ProductUseCaseFactory : () -> ProductListFactory {
        override fun invoke(): ProductListFactory = ProductListFactory()
    }

    /**
     * getProductList defaults to ExpirationLookup bound to this use case and receives listKey.
     */
    fun getProductFlow(
        listKey: Long,
        promotionType: PromotionType = PromotionType.STANDARD,
        categoryType: String,
        getProductList: (Long) -> Flow<Resource<ProductList>> = ExpirationLookup(this)
    ): Flow<Resource<ProductListData>> {
        // The cart stream is deduplicated before FirstProductFlow wraps it. combine emits nothing
        // until each of the five sources has emitted once, then emits on every later change.
        // flowOn moves only the upstream work to the dispatcher context, so the onStart delay runs
        // in the collector's context.
        val products = getProductList(listKey)
            .let(::ProductListFilterFlow)
            .let { flow ->
                FirstProductFlow(
                    cartUseCase.getCartStates(listKey).asFlow().distinctUntilChanged())
                    .let { cart ->
                        combine(
                            flow,
                            cart,
                            userUseCase.isUserPremium().asFlow(),
                            premiumConfig.getPremiumConfig().asFlow(),
                            bundleUseCase.productRepository.activeBundles.asFlow(),
                            ProductListDataCombiner(categoryType, productListFactory, promotionType)
                        )
                    }
            }.distinctUntilChanged()
            .flowOn(dispatcherProvider.getContext())
            .onStart { ProductListDelayLambda().invoke(this) }
        // The sources are obtained when getProductFlow is called, but the flow subscribes to them
        // only when collected.
        return products
    }
}
