/*
 * Ignores the Disposable it receives and records an empty Processing resource for the product id
 * in the repository's hierarchy cache.
 */
package cz.ixlatia.app.repositories.impl

import cz.ixlatia.domain.common.Resource

class ProductCacheWriter(
    private val outer: ProductRepositoryImpl,
    private val productId: Long
) : (io.reactivex.disposables.Disposable) -> Unit {
    override fun invoke(disposable: io.reactivex.disposables.Disposable) {
        outer.hierarchyCache.addToCache(productId, Resource.Processing())
    }
}
