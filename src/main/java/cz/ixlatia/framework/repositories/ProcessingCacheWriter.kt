/*
 * Invoked with a Disposable it ignores, it writes Processing to the stock cache for productId.
 */
package cz.ixlatia.framework.repositories

import cz.ixlatia.domain.common.Resource
import io.reactivex.disposables.Disposable

class ProcessingCacheWriter(
    val repository: StockRepositoryImpl,
    val productId: Long
) : (Disposable) -> Unit {

    override fun invoke(disposable: Disposable) {
        repository.cacheSource.addToCache(productId, Resource.Processing())
    }
}
