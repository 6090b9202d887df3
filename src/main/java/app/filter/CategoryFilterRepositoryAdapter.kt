/*
 * Forwards category filter calls from the FilterRepository interface to a FilterCategoryRepository
 * and returns its streams unchanged. Its only logic is choosing a repository method and packing
 * the lock-change arguments.
 */
package app.filter

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.FilterSelectedOption
import cz.ixlatia.domain.model.category.Filter
import cz.ixlatia.domain.model.category.FilterLockChangeData
import cz.ixlatia.domain.model.category.FilterOption
import cz.ixlatia.domain.model.category.NumberOfResults
import cz.ixlatia.domain.repository.FilterCategoryRepository
import io.reactivex.Flowable
import io.reactivex.Observable

class CategoryFilterRepositoryAdapter(
    private val repository: FilterCategoryRepository
) : FilterRepository {
    override fun getCategoryFilters(
        filterKey: String,
        filterValue: String,
        isSubCategory: Boolean
    ): Observable<*> {
        // Sends a lock change rather than a read. The arguments are packed as FilterLockChangeData
        // with isSubCategory first, then key and value.
        return repository.changeFilterLock(FilterLockChangeData(isSubCategory, filterKey, filterValue))
    }

    override fun getFilterOptions(
        type: String,
        filterId: Long?,
        applyToAll: Boolean
    ): Observable<Resource<Filter>> {
        // applyToAll selects the subcategory filter; otherwise the plain filter is read, with the
        // same type and filterId.
        return if (applyToAll) {
            repository.getSubCategoryFilter(type, filterId)
        } else {
            repository.getFilter(type, filterId)
        }
    }

    override fun getFilterNumberOfResults(
        type: String,
        filterId: Long?,
        filters: List<FilterSelectedOption>
    ): Flowable<Resource<NumberOfResults>> {
        return repository.getFilterNumberOfResults(type, filterId, filters)
    }

    override fun getLockedFilters(categoryId: Long?): Observable<Resource<List<FilterOption>>> {
        return repository.getLockedFilters(categoryId)
    }
}
