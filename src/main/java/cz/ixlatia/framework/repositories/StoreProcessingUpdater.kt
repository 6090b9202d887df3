/*
 * Disposable callback that marks the configured store's entry in the upsell repository's cache
 * source as Processing, without touching the disposable.
 */
package cz.ixlatia.framework.repositories

import cz.ixlatia.domain.common.Resource
import io.reactivex.disposables.Disposable

class StoreProcessingUpdater(
    private val cachedUpsellRepository: CachedUpsellRepository, private val storeId: Long
) : (Disposable) -> Unit {

    override fun invoke(it: Disposable) {
        cachedUpsellRepository.cacheSource.addToCache(
            storeId, Resource.Processing()
        )

    }

}
