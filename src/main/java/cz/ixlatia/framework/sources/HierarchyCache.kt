/*
 * Caches product category hierarchies by product id for 15 minutes and turns the shared cache
 * stream into a per-id Flowable. addToCache stores through the inherited put, which re-emits the
 * cache so that open getHierarchy streams look their id up again.
 */
package cz.ixlatia.framework.sources

import cache.CacheKey
import cache.CacheReader
import cz.ixlatia.api.FunctionDispatcher
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.toOptional
import cz.ixlatia.domain.model.product.ProductCategoryHierarchy
import cz.ixlatia.domain.source.ProductHierarchyCacheSource
import executors.AppExecutors
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import schedulers.SchedulerHolder
import kotlin.time.Duration.Companion.minutes

class HierarchyCache : AbstractCache<Resource<ProductCategoryHierarchy>, CacheKey>(15.minutes.inWholeMilliseconds, maxCacheSize = 5), ProductHierarchyCacheSource {

    override fun addToCache(productId: Long, hierarchy: Resource<ProductCategoryHierarchy>) {
        put(
            key = CacheKey(productId),
            item = hierarchy
        )
    }

    override fun getHierarchy(productId: Long): Flowable<Optional<Resource<ProductCategoryHierarchy>>> {
        val flowable = entriesSubject.toFlowable(BackpressureStrategy.LATEST)
        @Suppress("UNCHECKED_CAST")
        val lookup = FunctionDispatcher(22, HierarchyLookup(productId) as (Any?) -> Any?)
        val mapped = flowable.map(lookup)
        val defaultSchedulers = io.reactivex.schedulers.Schedulers.from(AppExecutors.background)
        val scheduler = SchedulerHolder.scheduler
        val scheduled = mapped.subscribeOn(defaultSchedulers)
        @Suppress("UNCHECKED_CAST")
        return scheduled.distinctUntilChanged() as Flowable<Optional<Resource<ProductCategoryHierarchy>>>
    }

    private class HierarchyLookup(private val id: Long) :
        (CacheReader<Resource<ProductCategoryHierarchy>>) -> Optional<Resource<ProductCategoryHierarchy>> {
        /**
         * The reader's result for CacheKey(id), null included, goes through toOptional.
         */
        override operator fun invoke(t: CacheReader<Resource<ProductCategoryHierarchy>>) = t.get(CacheKey(id)).toOptional()
    }

}
