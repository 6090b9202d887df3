/*
 * Suspending call that fetches one product's user data directly from the repository's remote
 * source.
 */
package cz.ixlatia.framework.repositories

class GetProductUserDataCoroutine(
    private val repository: ProductUserDataRepository,
    private val productId: Long
) {
    suspend operator fun invoke() = repository.remoteSource.getUserDataForProduct(productId)
}
