package cz.ixlatia.app.repositories.impl

import cz.ixlatia.domain.common.Resource

class ProductCacheWriter(
    private val outer: ProductRepositoryImpl,
    private val productId: Long
) : (ls.c_2) -> Unit {
    override fun invoke(disposable: ls.c_2) {
        // hierarchyCache, not productCache, gets Processing for this productId.
        outer.hierarchyCache.addToCache(productId, Resource.Processing())
    }
}
