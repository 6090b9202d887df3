/*
 * Ignores the Disposable it receives and stores an empty Processing resource for the product id in
 * the repository's sameBrandCache.
 */
package cz.ixlatia.app.repositories.impl

import cz.ixlatia.domain.common.Resource

class ProductStockCacheWriter(
    private val outer: ProductRepositoryImpl,
    private val productId: Long
) : (io.reactivex.disposables.Disposable) -> Unit {
    override fun invoke(disposable: io.reactivex.disposables.Disposable) {
        outer.sameBrandCache.addToCache(productId, Resource.Processing())
    }
}
