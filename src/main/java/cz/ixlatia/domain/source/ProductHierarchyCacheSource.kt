/*
 * Caches a category hierarchy as a Resource keyed by id, read back as a Flowable of Optional, with
 * a write method to store it.
 */
package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.product.ProductCategoryHierarchy
import io.reactivex.Flowable

interface ProductHierarchyCacheSource {

    fun getHierarchy(id: Long): Flowable<Optional<Resource<ProductCategoryHierarchy>>>

    fun addToCache(productId: Long, item: Resource<ProductCategoryHierarchy>)
}
