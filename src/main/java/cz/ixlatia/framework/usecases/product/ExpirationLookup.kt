package cz.ixlatia.framework.usecases.product

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.product.ProductList
import kotlinx.coroutines.flow.Flow

class ExpirationLookup(private val useCase: ProductFlowUseCase) : Function1<Long, Flow<Resource<ProductList>>> {
    override fun invoke(id: Long): Flow<Resource<ProductList>> {
        // The product's list data as its source observes it.
        return useCase.productListRepository.observeProductList(id)
    }
}
