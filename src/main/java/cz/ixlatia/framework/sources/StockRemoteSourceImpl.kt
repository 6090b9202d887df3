/*
 * Fetches product stocks from productApi on a background executor. Each network answer goes
 * through DestinationsResponseConverter and toResult, and its DTOs are mapped to
 * ProductStocksData. Successful answers are written to a shared map by product id. getStock
 * answers from that map first, while getStocks always asks the network. A thrown error becomes a
 * single Failure item rather than an error signal.
 */
package cz.ixlatia.framework.sources

import app.mapping.toStocksData
import cz.ixlatia.api.DestinationsResponseConverter
import cz.ixlatia.api.ProductService
import cz.ixlatia.api.dto.response.product.ProductStocksDto
import cz.ixlatia.domain.common.Reason
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.common.ResultSource
import cz.ixlatia.domain.model.product.ProductStocksData
import cz.ixlatia.domain.source.StockRemoteSource
import cz.ixlatia.framework.toResult
import executors.AppExecutors
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import network.result.NetworkResult

/**
 * The products' stocks from ProductApi. Answers are kept by product id until clearCache (the
 * cart's destination changed, so the stocks may differ); a kept product's stock is answered from
 * the cache.
 */
class StockRemoteSourceImpl(
    private val service: ProductService,
) : StockRemoteSource {

    /**
     * Concurrent because doOnSuccess writes on the background executor while getStock reads on the
     * caller's thread.
     */
    private val cache = java.util.concurrent.ConcurrentHashMap<Long, ProductStocksData>()

    /**
     * A Failure result leaves the cache as it was. Every Success item overwrites its product's
     * entry, even one already cached.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getStocks(productIds: List<Long>): Observable<Result<List<ProductStocksData>>> =
        service.productApi.getStocks("v1", productIds)
            .map { toResult(DestinationsResponseConverter(service)(it) as NetworkResult<List<ProductStocksDto>>).map { dtos -> dtos.map { dto -> dto.toStocksData() } } }
            .doOnSuccess { result -> (result as? Result.Success)?.content?.forEach { cache[it.productId] = it } }
            .subscribeOn(Schedulers.from(AppExecutors.background))
            .toObservable()
            .onErrorReturn { Result.Failure(reason = Reason.THROWABLE, message = it.localizedMessage) }

    /**
     * The cache is read when getStock is called, not on subscription, so a clearCache in between
     * still yields the old value. A hit is tagged ResultSource.CACHE. A network answer is stored
     * under the requested id.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getStock(productId: Long): Observable<Result<ProductStocksData>> =
        cache[productId]?.let { Observable.just<Result<ProductStocksData>>(Result.Success(it, ResultSource.CACHE)) } ?: service.productApi.getStock("v1", productId)
            .map { toResult(DestinationsResponseConverter(service)(it) as NetworkResult<ProductStocksDto>).map { dto -> dto.toStocksData() } }
            .doOnSuccess { result -> (result as? Result.Success)?.content?.let { cache[productId] = it } }
            .subscribeOn(Schedulers.from(AppExecutors.background))
            .toObservable()
            .onErrorReturn { Result.Failure(reason = Reason.THROWABLE, message = it.localizedMessage) }

    /**
     * After this, the next getStock for any id goes to the network.
     */
    override fun clearCache() {
        cache.clear()
    }
}
