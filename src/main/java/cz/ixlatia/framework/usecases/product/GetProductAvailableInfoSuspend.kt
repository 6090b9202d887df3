package cz.ixlatia.framework.usecases.product

/**
 * Reads availability for one product via the outer use case's repository.
 */
class GetProductAvailableInfoSuspend(private val outer: ProductRepositoryWithExecutor, private val productId: Long) {

    suspend fun invoke() = outer.productRepository.getAvailableInfo(productId)
}
