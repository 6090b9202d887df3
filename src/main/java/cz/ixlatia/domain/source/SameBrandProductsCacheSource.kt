/*
 * Caches same-brand product lists per product id as Resource, read back as a Flowable of Optional.
 */
package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.product.SameBrandProducts
import io.reactivex.Flowable

interface SameBrandProductsCacheSource {

    fun getSameBrandProducts(productId: Long): Flowable<Optional<Resource<SameBrandProducts>>>

    fun addToCache(productId: Long, item: Resource<SameBrandProducts>)
}
