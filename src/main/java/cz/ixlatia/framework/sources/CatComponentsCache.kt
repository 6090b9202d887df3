/*
 * Caches category components and exposes each one as a stream that re-reads the cache whenever the
 * entries subject emits. addToCache and getComponent build the key the same way, so a value
 * written by one is found by the other.
 */
package cz.ixlatia.framework.sources

import cache.CacheKeyBase
import cache.CacheReader
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.toOptional
import cz.ixlatia.domain.model.category.ComponentType
import cz.ixlatia.domain.model.category.components.CatComponent
import cz.ixlatia.domain.source.CatComponentsCacheSource
import executors.AppExecutors

class CatComponentsCache : AbstractCache<Resource<CatComponent>, CatComponentsCache.ComponentKey>(900000L), CatComponentsCacheSource {

    data class ComponentKey(
        val componentType: String,
        val type: String,
        val categoryId: Long
    ) : CacheKeyBase

    override fun addToCache(
        componentType: ComponentType,
        type: String,
        categoryId: Long?,
        component: Resource<CatComponent>
    ) {
        // A null category id becomes 0, so null and 0 share one entry.
        put(ComponentKey(componentType.name, type, categoryId ?: 0L), component)
    }

    override fun getComponent(
        componentType: ComponentType,
        type: String,
        categoryId: Long?
    ): io.reactivex.Flowable<Optional<Resource<CatComponent>>> {
        // If downstream lags, only the newest cache reader is kept.
        val source = entriesSubject.toFlowable(io.reactivex.BackpressureStrategy.LATEST)
        val mapper = io.reactivex.functions.Function { reader: CacheReader<Resource<CatComponent>> ->
            reader.get(ComponentKey(componentType.name, type, categoryId ?: 0L)).toOptional()
        }
        val mapped = source.map(mapper)
        val scheduled = mapped.subscribeOn(io.reactivex.schedulers.Schedulers.from(AppExecutors.background))
        // Changes to other keys re-emit the same value, which this drops.
        return scheduled.distinctUntilChanged()
    }
}
