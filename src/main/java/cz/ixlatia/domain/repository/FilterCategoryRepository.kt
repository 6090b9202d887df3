/*
 * Loads category filters and locked filter options, and changes a filter lock. Results come as
 * Observable streams of Resource, mostly keyed by a type string and a category id that may be
 * null.
 */
package cz.ixlatia.domain.repository

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.FilterSelectedOption
import cz.ixlatia.domain.model.category.Filter
import cz.ixlatia.domain.model.category.FilterLockChangeData
import cz.ixlatia.domain.model.category.FilterOption
import cz.ixlatia.domain.model.category.NumberOfResults
import io.reactivex.Flowable
import io.reactivex.Observable
import kotlin.Unit

interface FilterCategoryRepository {
    fun getLockedFilters(categoryId: Long?): Observable<Resource<List<FilterOption>>>
    /**
     * The stream carries Unit, so a caller learns only the Resource outcome and gets no data back.
     */
    fun changeFilterLock(body: FilterLockChangeData): Observable<Resource<Unit>>
    /**
     * getSubCategoryFilter and getFilter take the same parameters and emit the same Filter type.
     */
    fun getSubCategoryFilter(type: String, categoryId: Long?): Observable<Resource<Filter>>
    fun getFilter(type: String, categoryId: Long?): Observable<Resource<Filter>>
    /**
     * This returns Flowable while the other members return Observable, so callers handle a different wrapper
     * type.
     */
    fun getFilterNumberOfResults(
        type: String,
        categoryId: Long?,
        filters: List<FilterSelectedOption>
    ): Flowable<Resource<NumberOfResults>>
}
