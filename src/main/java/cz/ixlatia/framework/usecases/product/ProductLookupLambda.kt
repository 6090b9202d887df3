package cz.ixlatia.framework.usecases.product

import kotlinx.coroutines.flow.Flow

/** Loads the details of [productId]; the id it is invoked with is ignored. */
class ProductLookupLambda(
    private val useCase: ProductLookupUseCase,
    private val productId: Long,
) : (Long) -> Flow<*> {
    /**
     * Always uses the constructor's productId. The id passed in never affects the result.
     */
    override fun invoke(id: Long): Flow<*> =
        useCase.productDataSource.getProductDetails(productId)
}
