/*
 * Caches similar-product results per product id as Resource, read back as a Flowable of Optional.
 */
package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.product.SimilarProducts
import io.reactivex.Flowable

interface SimilarProductsCacheSource {

    fun getSimilarProducts(productId: Long): Flowable<Optional<Resource<SimilarProducts>>>

    fun addToCache(productId: Long, item: Resource<SimilarProducts>)
}
