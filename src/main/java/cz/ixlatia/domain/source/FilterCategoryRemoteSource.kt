/*
 * Loads category and subcategory filters by type and nullable category id, reads locked filter
 * options and changes a filter lock, each as an Observable of Result.
 */
package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.category.Filter
import cz.ixlatia.domain.model.category.FilterLockChangeData
import cz.ixlatia.domain.model.category.FilterOption
import io.reactivex.Observable
import kotlin.Unit

interface FilterCategoryRemoteSource {

    fun getFilter(type: String, categoryId: Long?): Observable<Result<Filter>>

    fun getSubCategoryFilter(type: String, categoryId: Long?): Observable<Result<Filter>>

    fun getLockedFilters(categoryId: Long?): Observable<Result<List<FilterOption>>>

    /**
     * Result of Unit carries no payload, so a caller learns only the outcome of the lock change.
     */
    fun changeFilterLock(body: FilterLockChangeData): Observable<Result<Unit>>
}
