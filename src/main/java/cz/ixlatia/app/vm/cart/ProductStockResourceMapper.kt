/*
 * Converts a stock resource into a StockVo resource that carries the tooltips and a maximum
 * amount. The Success, Processing or Error variant stays the same.
 */
package cz.ixlatia.app.vm.cart

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.product.ProductStocksData
import app.cart.items.StockVo

class ProductStockResourceMapper(
    private val priceId: Long
) : (Resource<ProductStocksData>) -> Resource<StockVo> {

    override fun invoke(source: Resource<ProductStocksData>): Resource<StockVo> {
        val data = source.data?.let { stocksData ->
            val max = if (priceId != -666L) {
                stocksData.stockByPriceId(priceId)?.maxAmount ?: stocksData.availableDefault
            } else {
                stocksData.availableDefault
            }
            StockVo(stocksData.tooltips, max)
        }
        // Error keeps its source, message and type, and only its data is replaced.
        return when (source) {
            is Resource.Success -> Resource.Success(data)
            is Resource.Processing -> Resource.Processing(data)
            is Resource.Error -> Resource.Error(source.source, source.message, data, source.type)
        }
    }
}
