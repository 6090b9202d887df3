/*
 * Serves category filter data: the four filter calls go straight to the remote source, and a
 * dedicated mapper turns each Result into a Resource. The number-of-results call instead combines
 * a cache source and a remote source through mergeSources. No state is kept here beyond the three
 * injected sources.
 */
package cz.ixlatia.framework.repositories

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.FilterSelectedOption
import cz.ixlatia.domain.model.category.Filter
import cz.ixlatia.domain.model.category.FilterLockChangeData
import cz.ixlatia.domain.model.category.FilterOption
import cz.ixlatia.domain.repository.FilterCategoryRepository
import cz.ixlatia.domain.repository.mergeSources
import cz.ixlatia.domain.source.FilterCategoryRemoteSource
import cz.ixlatia.domain.source.FilterCategoryResultsCacheSource
import cz.ixlatia.domain.source.FilterResultsRemoteSource
import io.reactivex.Observable
import filter.toDTO as toApiValue

class FilterCategoryRepositoryImpl(
    private val categoryRemoteSource: FilterCategoryRemoteSource,
    private val resultsRemoteSource: FilterResultsRemoteSource,
    private val resultsCacheSource: FilterCategoryResultsCacheSource,
) : FilterCategoryRepository {

    override fun getFilter(type: String, categoryId: Long?): Observable<Resource<Filter>> =
        categoryRemoteSource.getFilter(type, categoryId).map(FilterResultMapper)

    override fun getSubCategoryFilter(type: String, categoryId: Long?): Observable<Resource<Filter>> =
        categoryRemoteSource.getSubCategoryFilter(type, categoryId).map(SubCategoryFilterResultMapper)

    override fun getLockedFilters(categoryId: Long?): Observable<Resource<List<FilterOption>>> =
        categoryRemoteSource.getLockedFilters(categoryId).map(LockedFiltersResultMapper)

    override fun changeFilterLock(body: FilterLockChangeData): Observable<Resource<Unit>> =
        categoryRemoteSource.changeFilterLock(body).map(LockFilterResultMapper)

    /**
     * Rules handed to mergeSources: EmptyOrErrorPredicate is true for an empty or Error cache
     * value, SuccessResourcePredicate is true only for Success, IgnoreErrorConsumer drops errors,
     * and saveToCache stores the value under the same type, categoryId and filters.
     */
    override fun getFilterNumberOfResults(type: String, categoryId: Long?, filters: List<FilterSelectedOption>) =
        filters.map { it.toApiValue() }.let { filtersApi ->
            mergeSources(
                loadFromCache = { resultsCacheSource.getFilterNumberOfResults(type, categoryId, filtersApi) },
                shouldLoadFromRemote = EmptyOrErrorPredicate,
                loadFromRemote = {
                    resultsRemoteSource.getFilterNumberOfResults(type, categoryId, filtersApi).map(FilterNumberOfResultsMapper)
                },
                isValidResult = SuccessResourcePredicate,
                onError = IgnoreErrorConsumer,
                saveToCache = { resultsCacheSource.addToCache(type, categoryId, filtersApi, it) }
            )
        }
}
