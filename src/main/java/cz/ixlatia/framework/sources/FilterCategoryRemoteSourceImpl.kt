/*
 * Implements the remote filter source on top of CatalogApi. Every call follows the same pipeline:
 * it calls a "v1" endpoint, applies a response mapper built from the api to the raw reply, and
 * subscribes on the api's scheduler. It then converts the reply to an Observable, maps it to a
 * domain Result with a call-specific mapper, and delivers it on the RxJava io scheduler. Because
 * onErrorReturn comes last, a thrown error reaches subscribers as a single Failure item followed
 * by completion, not as an onError signal.
 */
package cz.ixlatia.framework.sources

import cz.ixlatia.api.CatalogApi
import cz.ixlatia.api.ErrorResponseConverter
import cz.ixlatia.api.FilterResponseMapper
import cz.ixlatia.api.LockedFilterResponseMapper
import cz.ixlatia.api.SubCategoryFilterResponseMapper
import cz.ixlatia.api.dto.request.filter.FilterLockChangeDto
import cz.ixlatia.api.dto.request.filter.FilterLockChangeRequestDto
import cz.ixlatia.api.dto.response.category.components.LockedFilterResponse
import network.result.NetworkResult
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.category.Filter
import cz.ixlatia.domain.model.category.FilterLockChangeData
import cz.ixlatia.domain.model.category.FilterOption
import cz.ixlatia.domain.source.FilterCategoryRemoteSource
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers.io

class FilterCategoryRemoteSourceImpl(
    val api: CatalogApi
) : FilterCategoryRemoteSource {

    /**
     * Wraps the one lock change in a single-element list for the request DTO, passing
     * filterLocked, filterKey and filterValue in that order.
     */
    override fun changeFilterLock(body: FilterLockChangeData): Observable<Result<Unit>> {
        return api.api.updateFilterLock(
            "v1",
            FilterLockChangeRequestDto(
                listOf(
                    FilterLockChangeDto(
                        body.filterLocked,
                        body.filterKey,
                        body.filterValue
                    )
                )
            )
        ).map(ErrorResponseConverter(api)::invoke)
            .subscribeOn(api.scheduler)
            .toObservable()
            .map(ChangeFilterLockResultMapper)
            .observeOn(io())
            .onErrorReturn(ChangeFilterLockErrorMapper)
    }

    override fun getFilter(type: String, categoryId: Long?): Observable<Result<Filter>> {
        // A null categoryId selects the general getFilters endpoint; any other value asks
        // getCategoryFilters for that category's filters.
        val source = if (categoryId == null) {
            api.api.getFilters(
                "v1",
                type
            )
        } else {
            api.api.getCategoryFilters(
                "v1",
                type,
                categoryId
            )
        }

        return source.map(FilterResponseMapper(api)::invoke)
            .subscribeOn(api.scheduler)
            .toObservable()
            .map(FilterResultMapper)
            .observeOn(io())
            .onErrorReturn(FilterErrorMapper)
    }

    override fun getLockedFilters(categoryId: Long?): Observable<Result<List<FilterOption>>> {
        // categoryId goes to the endpoint unchanged, null included. The mapper's output is cast to
        // the typed network result that LockedFiltersResultMapper takes.
        return api.api.getLockedFilters("v1", categoryId)
            .map { LockedFilterResponseMapper(api)(it) as NetworkResult<LockedFilterResponse> }
            .subscribeOn(api.scheduler)
            .toObservable()
            .map(LockedFiltersResultMapper)
            .observeOn(io())
            .onErrorReturn(LockedFiltersErrorMapper)
    }

    /**
     * Unlike getFilter, this forwards categoryId even when it is null and maps results with the
     * sub-category mappers.
     */
    override fun getSubCategoryFilter(type: String, categoryId: Long?): Observable<Result<Filter>> {
        return api.api.getSubcategoryFilters(
            "v1",
            type,
            categoryId
        )
            .map(SubCategoryFilterResponseMapper(api)::invoke)
            .subscribeOn(api.scheduler)
            .toObservable()
            .map(SubCategoryFilterResultMapper)
            .observeOn(io())
            .onErrorReturn(SubCategoryFilterErrorMapper)
    }

}
