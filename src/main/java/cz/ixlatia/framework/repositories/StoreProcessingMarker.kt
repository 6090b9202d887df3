/*
 * Disposable callback that ignores its argument and stores a Processing resource under the
 * configured store id in the upsell repository's cache source.
 */
package cz.ixlatia.framework.repositories

import cz.ixlatia.domain.common.Resource
import io.reactivex.disposables.Disposable

class StoreProcessingMarker(
    private val cachedUpsellRepository: CachedUpsellRepository, private val storeId: Long
) : (Disposable) -> Unit {

    override fun invoke(it: Disposable) {
        cachedUpsellRepository.cacheSource.addToCache(
            storeId, Resource.Processing()
        )

    }

}
