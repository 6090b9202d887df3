/*
 * Keeps product stock resources in a cache keyed by product id and exposes them as Flowables,
 * either for one product or as a map over a list of ids. Writes go through AbstractCache's put and
 * putAll after each id is wrapped in a CacheKey. A multi-id read maps every cache snapshot emitted
 * by entriesSubject to the requested ids, runs on the background executor, logs errors and drops
 * repeated results.
 */
package cz.ixlatia.framework.sources

import cache.CacheKey
import cache.CacheReader
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.MultiResult
import cz.ixlatia.domain.model.product.ProductStocksData
import cz.ixlatia.domain.source.StockCacheSource
import executors.AppExecutors
import io.reactivex.Flowable
import logging.Logger

class StockCacheSourceImpl : StockCacheSource, AbstractCache<Resource<ProductStocksData>, CacheKey>(15000L, 50) {

    override fun addToCache(productId: Long, inventory: Resource<ProductStocksData>) = put(CacheKey(productId), inventory)

    override fun addToCacheMap(stocks: Map<Long, Resource<ProductStocksData>>) = putAll(stocks.mapKeys { CacheKey(it.key) })

    override fun getStock(productId: Long): Flowable<Optional<Resource<ProductStocksData>>> = observe(CacheKey(productId))

    override fun getStocks(productIds: List<Long>): Flowable<MultiResult<Long, ProductStocksData>> {
        // With LATEST backpressure, only the newest snapshot is kept when downstream lags, so
        // intermediate cache states can be skipped.
        val stocks = entriesSubject.toFlowable(io.reactivex.BackpressureStrategy.LATEST)
            .map { StocksByIdsCacheMapper(productIds)(it) }

        // doOnError only logs, and the error still terminates the stream for subscribers.
        val observed = stocks.subscribeOn(io.reactivex.schedulers.Schedulers.from(AppExecutors.background))
            .doOnError { StocksCacheErrorLogger(it) }

        // Consecutive results that MultiResult's equals treats as equal are suppressed, for
        // example when only products outside the requested ids change.
        return observed.distinctUntilChanged()
    }

    private class StocksByIdsCacheMapper(val productIds: List<Long>) : (CacheReader<Resource<ProductStocksData>>) -> MultiResult<Long, ProductStocksData> {
        /**
         * Every requested id gets an entry holding whatever read returns for it, and duplicate ids
         * collapse into one map key.
         */
        override fun invoke(cache: CacheReader<Resource<ProductStocksData>>) = MultiResult(productIds.map { productId -> productId to cache.read(CacheKey(productId)) }.toMap())
    }

    private object StocksCacheErrorLogger : (Throwable) -> Unit {
        override fun invoke(err: Throwable) = Logger.e(err)
    }

}
