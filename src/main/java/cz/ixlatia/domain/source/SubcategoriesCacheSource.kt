/*
 * Caches subcategories keyed by type, nullable parent id and filter settings; invalidation works
 * by type alone.
 */
package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.FilterSettings
import cz.ixlatia.domain.model.category.Subcategories
import io.reactivex.Flowable

interface SubcategoriesCacheSource {

    /**
     * Takes FilterSettings, whereas the remote source takes its filters as a string list.
     */
    fun getSubcategoryIds(type: String, parentId: Long?, filters: FilterSettings): Flowable<Optional<Resource<Subcategories>>>

    fun addToCache(type: String, parentId: Long?, filters: FilterSettings, item: Resource<Subcategories>)

    fun invalidateByType(type: String)
}
