/*
 * Caches product compositions by product id for 60 minutes and exposes each one as a Flowable that
 * re-reads the shared cache on every change. addToCache stores through the inherited put, which
 * emits the updated cache, and getComposition maps each emission to the entry for one id.
 */
package cz.ixlatia.framework.sources

import cache.CacheKey
import cache.CacheReader
import cz.ixlatia.api.ApiMapFunction
import cz.ixlatia.api.DispatchingFunctionAdapter
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.toOptional
import cz.ixlatia.domain.model.product.ProductComposition
import cz.ixlatia.domain.source.CompositionCacheSource
import executors.AppExecutors
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import schedulers.SchedulerHolder
import kotlin.time.Duration.Companion.minutes

class CompositionCache : AbstractCache<Resource<ProductComposition>, CacheKey>(60.minutes.inWholeMilliseconds, maxCacheSize = 5), CompositionCacheSource {

    override fun addToCache(productId: Long, composition: Resource<ProductComposition>) {
        put(
            key = CacheKey(productId),
            item = composition
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun getComposition(productId: Long): Flowable<Optional<Resource<ProductComposition>>> {
        val flowable = entriesSubject.toFlowable(BackpressureStrategy.LATEST)
        // CompositionLookup is cast to an untyped function so DispatchingFunctionAdapter can wrap
        // it for map.
        val lookup = DispatchingFunctionAdapter(27, CompositionLookup(productId) as (Any?) -> Any?)
        val mapped = flowable.map(lookup)
        val defaultSchedulers = io.reactivex.schedulers.Schedulers.from(AppExecutors.background)
        val scheduler = SchedulerHolder.scheduler
        val scheduled = mapped.subscribeOn(defaultSchedulers)
        val errorMapper = ApiMapFunction(28, EmptyOptionalOnError as (Any?) -> Any?)
        // An error becomes an empty Optional via EmptyOptionalOnError, after which the stream
        // completes instead of failing.
        val recovered = scheduled.onErrorReturn(errorMapper)
        // An equal consecutive result is not re-emitted, so writes for other product ids do not
        // reach this subscriber.
        return recovered.distinctUntilChanged() as Flowable<Optional<Resource<ProductComposition>>>
    }

    private class CompositionLookup(private val productId: Long) :
        (CacheReader<Resource<ProductComposition>>) -> Optional<Resource<ProductComposition>> {
        /**
         * Builds a fresh CacheKey from the id on each call; the reader's result, null included, is
         * wrapped by toOptional.
         */
        override operator fun invoke(t: CacheReader<Resource<ProductComposition>>) = t.get(CacheKey(productId)).toOptional()
    }

    private object EmptyOptionalOnError : (Throwable) -> Optional<Resource<ProductComposition>> {
        override operator fun invoke(t: Throwable): Optional<Resource<ProductComposition>> = null.toOptional()
    }

}
