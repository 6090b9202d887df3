package cz.ixlatia.domain.repository

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.product.ProductComposition
import `is`.e_2

interface CompositionRepository {
    /**
     * productId is a non-null Long, so callers must resolve a missing id before calling.
     */
    fun getComposition(productId: Long): e_2<Resource<ProductComposition?>>
}
