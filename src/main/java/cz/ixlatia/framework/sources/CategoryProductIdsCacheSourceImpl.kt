/*
 * Caches product-id resources keyed by category, type, sort, page size and filter settings, and
 * streams them to readers. Writers and readers build the key the same way, so a null category id
 * becomes 0 on both sides. Each reader maps every emission of entriesSubject to a lookup of its
 * own key and sees a value only when it differs from the previous one. Invalidation removes all
 * entries of one type at once.
 */
package cz.ixlatia.framework.sources

import cache.CacheKeyBase
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.toOptional
import cz.ixlatia.domain.model.FilterSettings
import cz.ixlatia.domain.model.Sort
import cz.ixlatia.domain.model.category.CategoryProductIds
import cz.ixlatia.domain.source.CategoryProductIdsCacheSource
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

class CategoryProductIdsCacheSourceImpl : AbstractCache<Resource<CategoryProductIds>, CategoryProductIdsCacheSourceImpl.IdsKey>(
    300_000L, 30
), CategoryProductIdsCacheSource {

    override fun addToCache(
        type: String,
        categoryId: Long?,
        filterSettings: FilterSettings,
        sort: Sort,
        size: Int?,
        dataRes: Resource<CategoryProductIds>
    ) {
        // A null category id is stored under 0, so it shares an entry with category 0.
        put(IdsKey(categoryId ?: 0, type, sort.name, size, filterSettings), dataRes)
    }

    /**
     * The index is not part of the key, so every index of the same query reads the same entry.
     */
    override fun getCategoryProductIds(
        type: String,
        categoryId: Long?,
        filterSettings: FilterSettings,
        sort: Sort,
        index: Int,
        size: Int?
    ): Flowable<Optional<Resource<CategoryProductIds>>> {
        // LATEST keeps only the newest emission when the subscriber falls behind.
        return entriesSubject.toFlowable(BackpressureStrategy.LATEST)
            .map { it.get(IdsKey(categoryId ?: 0, type, sort.name, size, filterSettings)).toOptional() }
            .subscribeOn(Schedulers.io())
            // a failed lookup is reported as an empty value
            .onErrorReturn { null.toOptional() }
            .distinctUntilChanged()
    }

    override fun invalidateByType(type: String) {
        // Matches on type alone, so every sort, size and filter of that type is dropped; the cast
        // expects all keys here to be IdsKey.
        removeWhere { (it as IdsKey).type == type }
    }

    data class IdsKey(
        val categoryId: Long,
        val type: String?,
        val sort: String?,
        val size: Int?,
        val filterSettings: FilterSettings
    ) : CacheKeyBase

}
