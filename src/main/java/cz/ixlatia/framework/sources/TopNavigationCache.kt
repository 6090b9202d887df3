/*
 * Caches the top navigation structure per store id for 30 minutes, with the default maximum size
 * of 100 passed to the base cache. addToCache stores through put, which re-emits the shared cache,
 * and getTopNavigation maps each emission to the entry for one store.
 */
package cz.ixlatia.framework.sources

import cache.CacheKey
import cache.CacheReader
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.toOptional
import cz.ixlatia.domain.model.navigation.TopNavigationStructure
import cz.ixlatia.domain.source.TopNavigationCacheSource
import executors.AppExecutors
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import schedulers.SchedulerHolder
import kotlin.time.Duration.Companion.minutes

class TopNavigationCache : AbstractCache<Resource<TopNavigationStructure>, CacheKey>(30.minutes.inWholeMilliseconds), TopNavigationCacheSource {

    override fun addToCache(storeId: Long, navigation: Resource<TopNavigationStructure>) {
        put(
            key = CacheKey(storeId),
            item = navigation
        )
    }

    override fun getTopNavigation(storeId: Long): Flowable<Optional<Resource<TopNavigationStructure>>> {
        val flowable = entriesSubject.toFlowable(BackpressureStrategy.LATEST)
        val mapped = flowable.map(StoreIdLookup(storeId))
        val defaultSchedulers = io.reactivex.schedulers.Schedulers.from(AppExecutors.background)
        val scheduler = SchedulerHolder.scheduler
        val scheduled = mapped.subscribeOn(defaultSchedulers)
        // Errors become an empty Optional through TopNavigationErrorMapper, and the stream
        // completes instead of failing.
        val recovered = scheduled.onErrorReturn(TopNavigationErrorMapper)
        // Only changes in this store's result are emitted; writes for other stores produce an
        // equal Optional and are dropped.
        return recovered.distinctUntilChanged()
    }

    private class StoreIdLookup(private val storeId: Long) :
        (CacheReader<Resource<TopNavigationStructure>>) -> Optional<Resource<TopNavigationStructure>> {

        override operator fun invoke(
            t: CacheReader<Resource<TopNavigationStructure>>
        ) = t.get(CacheKey(storeId)).toOptional()
    }

    private object TopNavigationErrorMapper : (Throwable) -> Optional<Resource<TopNavigationStructure>> {
        override operator fun invoke(t: Throwable): Optional<Resource<TopNavigationStructure>> = null.toOptional()
    }

}
