/*
 * Ignores the Disposable it receives and records an empty Processing resource for the product id
 * through productCache.addToCacheDescription.
 */
package cz.ixlatia.app.repositories.impl

import cz.ixlatia.domain.common.Resource

class ProductDescriptionCacheWriter(
    private val outer: ProductRepositoryImpl,
    private val productId: Long
) : (io.reactivex.disposables.Disposable) -> Unit {
    override fun invoke(disposable: io.reactivex.disposables.Disposable) {
        outer.productCache.addToCacheDescription(productId, Resource.Processing())
    }
}
