package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.FilterSettings
import cz.ixlatia.domain.model.Sort
import cz.ixlatia.domain.model.category.CategoryProductIds
import `is`.e_2

interface CategoryProductIdsCacheSource {
    fun getCategoryProductIds(type: String, categoryId: Long?, filterSettings: FilterSettings, sort: Sort, offset: Int, size: Int?): e_2<Optional<Resource<CategoryProductIds>>>
    fun invalidateByType(type: String)
    /**
     * Unlike the lookup, this takes no offset. size may be null in both.
     */
    fun addToCache(type: String, categoryId: Long?, filterSettings: FilterSettings, sort: Sort, size: Int?, dataRes: Resource<CategoryProductIds>)
}
