package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.MultiResult
import cz.ixlatia.domain.model.product.ProductStocksData
import reactive.Flow

interface StockCacheSource {

    fun getStocks(productIds: List<Long>): Flow<MultiResult<Long, ProductStocksData>>

    fun getStock(productId: Long): Flow<Optional<Resource<ProductStocksData>>>

    fun addToCache(productId: Long, item: Resource<ProductStocksData>)

    fun addToCacheMap(items: Map<Long, Resource<ProductStocksData>>)

    /**
     * Takes no product id, so it acts on the whole cache rather than one entry.
     */
    fun clear()
}
