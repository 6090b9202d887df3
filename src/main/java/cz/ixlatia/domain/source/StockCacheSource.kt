/*
 * Caches stock data per product id and streams it as Flowable: a batch read yields a MultiResult
 * keyed by id, a single read an Optional Resource; entries are stored singly or as a map.
 */
package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.MultiResult
import cz.ixlatia.domain.model.product.ProductStocksData
import io.reactivex.Flowable

interface StockCacheSource {

    fun getStocks(productIds: List<Long>): Flowable<MultiResult<Long, ProductStocksData>>

    fun getStock(productId: Long): Flowable<Optional<Resource<ProductStocksData>>>

    fun addToCache(productId: Long, item: Resource<ProductStocksData>)

    fun addToCacheMap(items: Map<Long, Resource<ProductStocksData>>)

    fun clear()
}
