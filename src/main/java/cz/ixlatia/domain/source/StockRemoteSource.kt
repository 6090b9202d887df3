/*
 * Fetches stock data for many product ids or for one id as an Observable of Result; unlike the
 * price remote source, it also has clearCache.
 */
package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.product.ProductStocksData
import io.reactivex.Observable

interface StockRemoteSource {
    fun getStocks(productIds: List<Long>): Observable<Result<List<ProductStocksData>>>
    fun getStock(productId: Long): Observable<Result<ProductStocksData>>
    fun clearCache()
}
