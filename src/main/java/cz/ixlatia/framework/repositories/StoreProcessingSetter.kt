/*
 * Callback taking a Disposable, which it never uses; each call writes a Processing resource for
 * the given store id into the upsell cache source.
 */
package cz.ixlatia.framework.repositories

import cz.ixlatia.domain.common.Resource
import io.reactivex.disposables.Disposable

class StoreProcessingSetter(
    private val cachedUpsellRepository: CachedUpsellRepository, private val storeId: Long
) : (Disposable) -> Unit {

    override fun invoke(t: Disposable) {
        cachedUpsellRepository.cacheSource.addToCache(
            storeId,
            Resource.Processing()
        )
    }

}
