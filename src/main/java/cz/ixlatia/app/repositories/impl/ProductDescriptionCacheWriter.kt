package cz.ixlatia.app.repositories.impl

import cz.ixlatia.domain.common.Resource

class ProductDescriptionCacheWriter(
    private val outer: ProductRepositoryImpl,
    private val productId: Long
) : (ls.c_2) -> Unit {
    override fun invoke(disposable: ls.c_2) {
        // Only the description entry for productId is set to Processing.
        outer.productCache.addToCacheDescription(productId, Resource.Processing())
    }
}
