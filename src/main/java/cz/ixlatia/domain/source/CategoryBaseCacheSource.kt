/*
 * Caches CategoryBase entries per type string and category id. Entries are read one at a time as
 * an Optional-wrapped Flowable, or in bulk as a MultiResult keyed by Long ids. Three addToCache
 * overloads take a map by id, a list, or one entry with a nullable id.
 */
package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.MultiResult
import cz.ixlatia.domain.model.category.CategoryBase
import io.reactivex.Flowable

interface CategoryBaseCacheSource {
    fun getCategoryBase(type: String, categoryId: Long?): Flowable<Optional<Resource<CategoryBase>>>
    fun getCategoryBases(type: String, categoryIds: List<Long>): Flowable<MultiResult<Long, CategoryBase>>
    fun addToCache(type: String, categoriesById: Map<Long, Resource<CategoryBase>>)
    /**
     * This overload gets no separate ids, unlike the other two.
     */
    fun addToCache(type: String, categories: List<Resource<CategoryBase>>)
    fun addToCache(type: String, categoryId: Long?, category: Resource<CategoryBase>)
}
