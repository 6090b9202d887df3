package cz.ixlatia.framework.usecases.product

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.PriceType
import cz.ixlatia.domain.model.product.ProductListData
import cz.ixlatia.domain.model.product.PromotionType
import cz.ixlatia.domain.model.upsell.UpsellProductData
import cz.ixlatia.domain.repository.UserRepository
import cz.ixlatia.framework.config.ConfigStreams
import cz.ixlatia.framework.usecases.cart.CartService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx2.asFlow

class ProductListUseCase constructor(
    private val productListSource: ProductDataSource,
    private val cartStateSource: CartService,
    private val userRepository: UserRepository,
    private val premiumConfig: ConfigStreams,
    private val bundleRepository : ProductRepositoryHolder,
) {

    /**
     * Created on the first emission and then reused for every later one, so all emissions share
     * one ProductListFactory.
     */
    private val viewStateLazy = lazy { ProductListFactory() }

    /**
     * Emits nothing until all five sources have emitted at least once; after that, any change
     * from one source re-emits using the latest values of the others.
     */
    fun combineProductListData(storeId: Long, categoryType: String = "normal"): Flow<Resource<ProductListData>> = combine(
        productListSource.observeProductList(storeId),
        FirstProductFlow(cartStateSource.getCartStates(storeId).asFlow()),
        userRepository.isUserPremium().asFlow(),
        premiumConfig.premiumConfig.asFlow(),
        bundleRepository.productRepository.activeBundles.asFlow(),
        ProductListDataCombiner(categoryType, viewStateLazy, PromotionType.STANDARD)
    )
        // the sources read the database (favourites): off the collector's (main) thread
        .flowOn(Dispatchers.IO)

    /**
     * The upsell product with its cart state; a last-minute upsell shows the last-minute price.
     */
    fun getUpsellProducts(productId: Long, priceType: PriceType?): Flow<Resource<UpsellProductData>> =
        combineProductListData(productId, if (priceType == PriceType.LAST_MINUTE) "last-minute" else "normal")
            .map { resource -> resource.map { UpsellProductData(this, cartState) } }
}
