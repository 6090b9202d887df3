/*
 * Maps a stock Result to a Resource with nullable data through resultToResource, as a named
 * function object that can be passed to map.
 */
package cz.ixlatia.framework.repositories

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.product.ProductStocksData
import cz.ixlatia.framework.resultToResource

object StockResultMapper : (Result<ProductStocksData>) -> Resource<ProductStocksData?> {
    override fun invoke(result: Result<ProductStocksData>) = result.resultToResource()
}
