/*
 * Ignores the Disposable it receives and stores an empty Processing resource for the product id
 * through productCache.addToCache.
 */
package cz.ixlatia.app.repositories.impl

import cz.ixlatia.domain.common.Resource

class ProductPriceCacheWriter(
    private val outer: ProductRepositoryImpl,
    private val productId: Long
) : (io.reactivex.disposables.Disposable) -> Unit {
    override fun invoke(disposable: io.reactivex.disposables.Disposable) {
        outer.productCache.addToCache(productId, Resource.Processing())
    }
}
