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
    private val productRepository: ProductRepository,
    private val abTestPricingUseCase: AbTestPricingUseCase,
    private val contextSource: ContextSource,
) {
    /** Emits the repository's answers; a success holds the product's new favourite flag. */
    fun toggleFavorite(productId: Long): Flow<Response<Boolean?>> =
        // RxJava emits no nulls, so each item is a response.
        productRepository.toggleFavoriteProduct(productId).map { it!! }.asFlow()
            .flowOn(contextSource.context)

    suspend fun getVariant(): PricingVariant = abTestPricingUseCase.getVariant()
}
