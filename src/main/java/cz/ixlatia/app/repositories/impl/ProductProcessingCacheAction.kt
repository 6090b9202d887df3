package cz.ixlatia.app.repositories.impl

import cz.ixlatia.domain.common.Resource
import events.DisposableEvent

internal class ProductProcessingCacheAction(
    private val repository: ProductRepositoryImpl,
    private val productId: Long
): (DisposableEvent) -> Unit {
    /**
     * Marks productId as processing in similarCache. The event value is never read.
     */
    override fun invoke(event: DisposableEvent) {
        repository.similarCache.addToCache(productId, Resource.Processing())
    }
}
