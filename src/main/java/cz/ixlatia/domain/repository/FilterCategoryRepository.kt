package cz.ixlatia.domain.repository

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.FilterSelectedOption
import cz.ixlatia.domain.model.category.Filter
import cz.ixlatia.domain.model.category.FilterLockChangeData
import cz.ixlatia.domain.model.category.FilterOption
import cz.ixlatia.domain.model.category.NumberOfResults
import `is`.e_2
import `is`.m_2
import kotlin.Unit

interface FilterCategoryRepository {
    /**
     * categoryId is nullable here and in the other filter lookups, and so is the lock-change body.
     */
    fun getLockedFilters(categoryId: Long?): m_2<Resource<MutableList<FilterOption?>?>?>
    fun changeFilterLock(body: FilterLockChangeData?): m_2<Resource<Unit?>?>
    fun getSubCategoryFilter(type: String?, categoryId: Long?): m_2<Resource<Filter?>?>
    fun getFilter(type: String?, categoryId: Long?): m_2<Resource<Filter?>?>
    /**
     * This returns e_2 while the other members return m_2, so callers handle a different wrapper
     * type.
     */
    fun getFilterNumberOfResults(
        type: String?,
        categoryId: Long?,
        filters: MutableList<FilterSelectedOption?>?
    ): e_2<Resource<NumberOfResults?>?>
}
