package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.product.ProductComposition
import `is`.m_2

interface CompositionRemoteSource {
    /**
     * Returns Result, while the composition cache stores Resource.
     */
    fun getComposition(productId: Long): m_2<Result<ProductComposition>>
}
