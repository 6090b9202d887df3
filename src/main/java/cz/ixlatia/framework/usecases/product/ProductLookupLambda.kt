package cz.ixlatia.framework.usecases.product

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.product.ProductList
import kotlinx.coroutines.flow.Flow

/** Loads the details of [productId]; the id it is invoked with is ignored. */
class ProductLookupLambda(
    private val useCase: ProductFlowUseCaseBundle,
    private val productId: Long,
) : (Long) -> Flow<Resource<ProductList>> {
    /**
     * Always uses the constructor's productId. The id passed in never affects the result.
     */
    override fun invoke(id: Long): Flow<Resource<ProductList>> =
        useCase.productDataSource.getProductDetails(productId)
}
