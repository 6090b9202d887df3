/*
 * Fetches price data for a list of product ids or for one id, as an Observable of Result.
 */
package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.product.ProductPricesData
import io.reactivex.Observable

interface PriceRemoteSource {
    fun getPrices(productIds: List<Long>): Observable<Result<List<ProductPricesData>>>
    fun getPrice(productId: Long): Observable<Result<ProductPricesData>>
}
