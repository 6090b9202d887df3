package cz.ixlatia.framework.usecases.product

import cz.ixlatia.framework.config.ConfigStreams
import cz.ixlatia.framework.usecases.cart.CartService
import flows.toFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.reactive.asFlow
import user.UserRepository

class ProductListUseCase constructor(
    private val productListSource: ProductDataSource,
    private val cartStateSource: CartService,
    private val userRepository: UserRepository,
    private val premiumConfig: ConfigStreams,
    private val bundleRepository : ProductRepositoryHolder,
) {

    /**
     * Created on the first emission and then reused for every later one, so all emissions share
     * one ProductListState.
     */
    private val viewStateLazy = lazy { ProductListState() }

    companion object {
        /**
         * Emits nothing until all five sources have emitted at least once; after that, any change
         * from one source re-emits using the latest values of the others.
         */
        @JvmStatic
        fun combineProductListData(useCase: ProductListUseCase, storeId: Long) = combine(
            useCase.productListSource.observeProductList(storeId),
            CartStateFlow(useCase.cartStateSource.getCartStates(storeId).asFlow()),
            useCase.userRepository.isUserPremium().asFlow(),
            useCase.premiumConfig.premiumConfig.toFlow(),
            useCase.bundleRepository.productRepository.activeBundles.asFlow()
        ) { productList, cartState, isPremium, premiumConfig, bundles ->
            useCase.viewStateLazy.value.toProductListData(
                productList, cartState, isPremium, premiumConfig, bundles, "normal"
            )
        }
    }
}
