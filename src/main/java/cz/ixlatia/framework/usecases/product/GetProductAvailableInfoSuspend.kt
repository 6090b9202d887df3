package cz.ixlatia.framework.usecases.product

/**
 * Reads availability for one product via productRepositoryWithExecutor's repository.
 */
class GetProductAvailableInfoSuspend(private val productRepositoryWithExecutor: ProductRepositoryWithExecutor, private val productId: Long) {

    suspend fun invoke() = productRepositoryWithExecutor.productRepository.getAvailableInfo(productId)
}
