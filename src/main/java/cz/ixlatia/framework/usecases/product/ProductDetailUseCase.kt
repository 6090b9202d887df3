package cz.ixlatia.framework.usecases.product

import app.coroutine.context.ContextSource
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.repository.ProductRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.rx2.asFlow
import cz.ixlatia.domain.model.abtest.PricingVariantEnum as PricingVariant

/**
 * What the product screens ask of a single product: toggling it as a favourite and the user's
 * group in the discounted-price test.
 */
class ProductDetailUseCase(
    val repository: ProductRepository,
    private val abTestPricingUseCase: AbTestPricingUseCase,
    val dispatchers: ContextSource,
) {
    /** Emits the repository's answers; a success holds the product's new favourite flag. */
    fun toggleFavorite(productId: Long): Flow<Response<Boolean?>> =
        // RxJava emits no nulls, so each item is a response.
        repository.toggleFavoriteProduct(productId).map { it!! }.asFlow()
            .flowOn(dispatchers.context)

    /** After favourites change in a batch, the cached per-product user data (favourite flags) is stale. */
    fun onFavoritesUpdated() = repository.invalidateProductUserDataCache()

    suspend fun getVariant(): PricingVariant = abTestPricingUseCase.getVariant()
}
