/*
 * Streams a product's prices by id, offers a cached variant wrapped in Optional, and provides a
 * fetch for several ids at once.
 */
package cz.ixlatia.domain.repository

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.product.ProductPricesData
import io.reactivex.Flowable

interface PriceRepository {
    fun getPrice(productId: Long): Flowable<Resource<ProductPricesData?>?>
    fun getPriceCache(productId: Long): Flowable<Optional<Resource<ProductPricesData?>?>?>
    /**
     * vararg lets callers pass ids one by one or spread a LongArray.
     */
    fun fetchProductPrices(vararg ids: Long)
}
