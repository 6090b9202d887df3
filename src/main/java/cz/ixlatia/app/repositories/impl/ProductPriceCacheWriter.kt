package cz.ixlatia.app.repositories.impl

import cz.ixlatia.domain.common.Resource

class ProductPriceCacheWriter(
    private val outer: ProductRepositoryImpl,
    private val productId: Long
) : (ls.c_2) -> Unit {
    override fun invoke(disposable: ls.c_2) {
        // Marks the productCache entry for productId as Processing, leaving the description entry
        // alone.
        outer.productCache.addToCache(productId, Resource.Processing())
    }
}
