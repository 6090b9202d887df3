/*
 * Caches product compositions keyed by product id alone. Reads return an Optional-wrapped Resource
 * through a Flowable, and writes store a Resource.
 */
package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.product.ProductComposition
import io.reactivex.Flowable

interface CompositionCacheSource {
    fun getComposition(productId: Long): Flowable<Optional<Resource<ProductComposition>>>
    fun addToCache(productId: Long, composition: Resource<ProductComposition>)
}
