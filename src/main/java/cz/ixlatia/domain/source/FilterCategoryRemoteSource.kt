package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.category.Filter
import cz.ixlatia.domain.model.category.FilterLockChangeData
import cz.ixlatia.domain.model.category.FilterOption
import `is`.m_2
import kotlin.Unit

interface FilterCategoryRemoteSource {

    fun getFilter(type: String, categoryId: Long?): m_2<Result<Filter>>

    fun getSubCategoryFilter(type: String, categoryId: Long?): m_2<Result<Filter>>

    /**
     * Takes no type, unlike getFilter and getSubCategoryFilter. categoryId may be null.
     */
    fun getLockedFilters(categoryId: Long?): m_2<Result<List<FilterOption>>>

    fun changeFilterLock(body: FilterLockChangeData): m_2<Result<Unit>>
}
