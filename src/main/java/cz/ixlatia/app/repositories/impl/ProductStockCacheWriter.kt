package cz.ixlatia.app.repositories.impl

import cz.ixlatia.domain.common.Resource

class ProductStockCacheWriter(
    private val outer: ProductRepositoryImpl,
    private val productId: Long
) : (ls.c_2) -> Unit {
    override fun invoke(disposable: ls.c_2) {
        // Marks the sameBrandCache entry for productId as Processing; nothing else changes.
        outer.sameBrandCache.addToCache(productId, Resource.Processing())
    }
}
