/*
 * Streams a product's composition by product id as a Flowable of Resource whose content may be
 * null.
 */
package cz.ixlatia.domain.repository

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.product.ProductComposition
import io.reactivex.Flowable

interface CompositionRepository {
    fun getComposition(productId: Long): Flowable<Resource<ProductComposition?>>
}
