/*
 * Caches product prices per product id for thirty minutes, holds at most fifty entries, and
 * exposes them as streams.
 */
package cz.ixlatia.framework.sources

import cache.CacheKey
import cache.CacheReader
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.MultiResult
import cz.ixlatia.domain.model.product.ProductPricesData
import cz.ixlatia.domain.source.PriceCacheSource
import io.reactivex.Flowable

internal class PriceCacheImpl : AbstractCache<Resource<ProductPricesData>, CacheKey>(
    ttlMs = 30 * 60 * 1000L, // 30 minutes cache
    maxCacheSize = 50
), PriceCacheSource {

    override fun addToCache(productId: Long, prices: Resource<ProductPricesData>) {
        put(CacheKey(productId), prices)
    }

    override fun addToCacheMap(prices: Map<Long, Resource<ProductPricesData>>) {
        // Keys are wrapped in CacheKey, and all entries go to putAll in one call.
        prices.entries.map { CacheKey(it.key) to it.value }.toMap().let(::putAll)
    }

    override fun getPrice(productId: Long): Flowable<Optional<Resource<ProductPricesData>>> {
        val key = CacheKey(productId)
        return observe(key)
    }

    /**
     * Each cache snapshot becomes a MultiResult holding every requested id. An id listed twice
     * collapses into one map entry, and distinctUntilChanged drops snapshots whose MultiResult
     * equals the previous one.
     */
    override fun getPrices(productIds: List<Long>): Flowable<MultiResult<Long, ProductPricesData>> {
        val cacheUpdates = entriesSubject.toFlowable(io.reactivex.BackpressureStrategy.LATEST)
        val mapper = { cache: CacheReader<Resource<ProductPricesData>> ->
            productIds.map {
                it to cache[CacheKey(it)]
            }.let {
                MultiResult(it.toMap())
            }
        }
        val mapped = cacheUpdates.map { mapper(it) }
        val scheduler = io.reactivex.schedulers.Schedulers.computation()
        // Cache reads and mapping run on the computation scheduler.
        val subscribed = mapped.subscribeOn(scheduler)
        return subscribed.distinctUntilChanged()
    }
}
