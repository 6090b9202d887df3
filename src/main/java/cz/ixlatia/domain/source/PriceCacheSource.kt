/*
 * Caches product price data per product id and streams it as Flowable: a batch read yields a
 * MultiResult keyed by id, a single read an Optional Resource; entries are stored singly or as a
 * map.
 */
package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.MultiResult
import cz.ixlatia.domain.model.product.ProductPricesData
import io.reactivex.Flowable

interface PriceCacheSource {

    fun getPrices(productIds: List<Long>): Flowable<MultiResult<Long, ProductPricesData>>

    fun getPrice(productId: Long): Flowable<Optional<Resource<ProductPricesData>>>

    fun addToCache(productId: Long, item: Resource<ProductPricesData>)

    fun addToCacheMap(items: Map<Long, Resource<ProductPricesData>>)

    fun clear()
}
