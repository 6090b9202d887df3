/*
 * Declares a fetch call with no return value for any number of product ids, plus per-product stock
 * streams, one of them Optional-wrapped.
 */
package cz.ixlatia.domain.repository

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.product.ProductStocksData
import io.reactivex.Flowable

interface StockRepository {

    fun fetchProductStocks(vararg productIds: Long)

    fun getStockCache(productId: Long): Flowable<Optional<Resource<ProductStocksData>>>

    fun getStock(productId: Long): Flowable<Resource<ProductStocksData>>
}
