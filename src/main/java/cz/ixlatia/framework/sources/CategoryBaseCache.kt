/*
 * Holds category resources in an AbstractCache keyed by category id and type, and exposes them as
 * Flowables that re-evaluate on each emission of entriesSubject. Writes go through put and putAll.
 * Reads map every emitted cache snapshot to the requested entry or entries and drop repeated
 * values with distinctUntilChanged. A null category id is stored and read under 0.
 */
package cz.ixlatia.framework.sources

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.toOptional
import cz.ixlatia.domain.model.MultiResult
import cz.ixlatia.domain.model.category.CategoryBase
import cz.ixlatia.domain.source.CategoryBaseCacheSource
import executors.AppExecutors
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

class CategoryBaseCache :
    AbstractCache<Resource<CategoryBase>, CategoryBaseKey>(900000), CategoryBaseCacheSource {

    override fun addToCache(type: String, categoryId: Long?, category: Resource<CategoryBase>) =
        put(cacheKey(categoryId, type), category)

    /**
     * Resources without data are keyed under id 0, and associateBy keeps the last value per key.
     * For example, two entries with null data leave only the second one cached.
     */
    override fun addToCache(type: String, categories: List<Resource<CategoryBase>>) = putAll(
        categories.associateBy {
            cacheKey(it.data?.id ?: 0L, type)
        }
    )

    override fun addToCache(type: String, categories: Map<Long, Resource<CategoryBase>>) = putAll(
        categories.map {
            cacheKey(it.key, type) to it.value
        }.toMap()
    )

    /**
     * LATEST backpressure lets a slow subscriber skip intermediate snapshots, and Optional wraps
     * the absent case.
     */
    override fun getCategoryBase(type: String, categoryId: Long?): Flowable<Optional<Resource<CategoryBase>>> =
        entriesSubject.toFlowable(BackpressureStrategy.LATEST)
            .map { it.get(cacheKey(categoryId, type)).toOptional() }
            .subscribeOn(Schedulers.from(AppExecutors.background))
            .distinctUntilChanged()

    /**
     * Builds one map entry per distinct requested id, so duplicate ids collapse into one key. Any
     * error is replaced by an empty MultiResult.
     */
    override fun getCategoryBases(
        type: String,
        categoryIds: List<Long>
    ): Flowable<MultiResult<Long, CategoryBase>> = entriesSubject.toFlowable(BackpressureStrategy.LATEST)
        .map { cache ->
            MultiResult(
                categoryIds.map { id ->
                    id to cache.get(cacheKey(id, type))
                }.toMap()
            )
        }
        .onErrorReturn(ErrorToEmptyMultiResult)
        .subscribeOn(Schedulers.from(AppExecutors.background))
        .distinctUntilChanged()

    companion object {
        // Maps null to 0, so the no-category entry and category 0 share a key.
        private fun cacheKey(categoryId: Long?, type: String): CategoryBaseKey =
            CategoryBaseKey(categoryId ?: 0L, type)
    }
}
