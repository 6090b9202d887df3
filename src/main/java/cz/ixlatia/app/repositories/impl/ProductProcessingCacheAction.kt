/*
 * When invoked with a Disposable, stores a Processing resource for this product id in the
 * repository's similar cache.
 */
package cz.ixlatia.app.repositories.impl

import cz.ixlatia.domain.common.Resource
import io.reactivex.disposables.Disposable

internal class ProductProcessingCacheAction(
    private val repository: ProductRepositoryImpl,
    private val productId: Long
): (Disposable) -> Unit {
    override fun invoke(event: Disposable) {
        repository.similarCache.addToCache(productId, Resource.Processing())
    }
}
