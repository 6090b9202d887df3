/*
 * Stores subcategory resources keyed by type, category and filter settings. It exposes them as a
 * Flowable that re-reads the requested key each time the cache's entries subject emits.
 * Invalidation removes every entry of one type.
 */
package cz.ixlatia.framework.sources

import cache.CacheKeyBase
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.toOptional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.FilterSettings
import cz.ixlatia.domain.model.category.Subcategories
import cz.ixlatia.domain.source.SubcategoriesCacheSource
import executors.AppExecutors
import io.reactivex.Flowable

class SubcategoriesCache : AbstractCache<Resource<Subcategories>, SubcatKey>(300000L),
    SubcategoriesCacheSource {

    private object SubcategoryIdsErrorMapper : (Throwable) -> Optional<Resource<Subcategories>> {
        override fun invoke(throwable: Throwable): Optional<Resource<Subcategories>> {
            return null.toOptional()
        }
    }

    private class SubcategoryKeyTypeFilter(private val type: String) : (CacheKeyBase) -> Boolean {
        /**
         * Assumes every key is a SubcatKey; any other key type makes the cast throw.
         */
        override fun invoke(key: CacheKeyBase) = (key as SubcatKey).type == type
    }

    override fun addToCache(type: String, categoryId: Long?, filters: FilterSettings, item: Resource<Subcategories>) {
        // A null categoryId is stored as 0L, so null and 0 address the same entry;
        // getSubcategoryIds applies the same substitution.
        val key = SubcatKey(type, categoryId ?: 0L, filters)
        put(key, item)
    }

    override fun getSubcategoryIds(type: String, categoryId: Long?, filters: FilterSettings): Flowable<Optional<Resource<Subcategories>>> {
        // LATEST keeps only the newest entries snapshot while the consumer is busy.
        val mapped = entriesSubject
            .toFlowable(io.reactivex.BackpressureStrategy.LATEST)
            .map { it.read(SubcatKey(type, categoryId ?: 0L, filters)).toOptional() }
        // An error becomes an empty Optional, and distinctUntilChanged skips a value equal to the
        // one just emitted.
        return mapped.subscribeOn(io.reactivex.schedulers.Schedulers.from(AppExecutors.storage))
                .onErrorReturn(SubcategoryIdsErrorMapper).distinctUntilChanged()
    }

    override fun invalidateByType(type: String) {
        removeWhere(SubcategoryKeyTypeFilter(type))
    }
}
