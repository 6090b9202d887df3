package cz.ixlatia.domain.repository

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.product.ProductPricesData
import `is`.e_2

interface PriceRepository {
    fun getPrice(productId: Long): e_2<Resource<ProductPricesData?>?>
    fun getPriceCache(productId: Long): e_2<Optional<Resource<ProductPricesData?>?>?>
    /**
     * vararg accepts zero ids; a LongArray must be spread with * when passed.
     */
    fun fetchProductPrices(vararg ids: Long)
}
