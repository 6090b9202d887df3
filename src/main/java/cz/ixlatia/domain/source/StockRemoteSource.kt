package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.product.ProductStocksData
import reactive.ObservableSubscription

interface StockRemoteSource {
    fun getStocks(productIds: List<Long>): ObservableSubscription<Result<List<ProductStocksData>>>
    fun getStock(productId: Long): ObservableSubscription<Result<ProductStocksData>>
    /**
     * Unlike PriceRemoteSource, this remote source has its own clearCache member.
     */
    fun clearCache()
}
