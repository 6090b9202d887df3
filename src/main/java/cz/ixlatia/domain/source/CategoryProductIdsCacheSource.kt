package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.FilterSettings
import cz.ixlatia.domain.model.Sort
import cz.ixlatia.domain.model.category.CategoryProductIds
import io.reactivex.Flowable

/**
 * Caches category product id lists keyed by type, nullable category id, filter settings, sort and
 * optional size.
 */
interface CategoryProductIdsCacheSource {
    fun getCategoryProductIds(type: String, categoryId: Long?, filterSettings: FilterSettings, sort: Sort, offset: Int, size: Int?): Flowable<Optional<Resource<CategoryProductIds>>>
    fun invalidateByType(type: String)
    /**
     * addToCache takes no offset, although getCategoryProductIds reads with one, so an entry is
     * stored without the offset a read supplies.
     */
    fun addToCache(type: String, categoryId: Long?, filterSettings: FilterSettings, sort: Sort, size: Int?, dataRes: Resource<CategoryProductIds>)
}
