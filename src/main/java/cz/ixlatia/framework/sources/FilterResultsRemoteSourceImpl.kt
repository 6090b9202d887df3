/*
 * Fetches counts of products matching a filter selection from one of two remote services and emits
 * each outcome as a Result of NumberOfResults. Both overloads map the raw call through an API-side
 * mapper and turn it into an Observable. A nested mapper object then converts each NetworkResult
 * via toResult into a domain Result. Any error is caught last and emitted as a Failure with
 * Reason.THROWABLE, so subscribers get a Result item rather than an error signal.
 */
package cz.ixlatia.framework.sources

import cz.ixlatia.api.LockedFilterResponseMapper as ApiResponseMapper
import cz.ixlatia.api.CatalogApi
import cz.ixlatia.api.FilterNumberOfResultsResponseMapper
import cz.ixlatia.api.SearchService
import cz.ixlatia.api.dto.response.search.SearchFilterNumberOfResultsRequestDto
import cz.ixlatia.api.dto.response.category.components.FilterNumberOfResultsDto
import cz.ixlatia.domain.common.Reason
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.category.NumberOfResults
import cz.ixlatia.domain.model.search.SearchType
import cz.ixlatia.domain.source.FilterResultsRemoteSource
import cz.ixlatia.framework.toResult
import executors.AppExecutors
import io.reactivex.Observable
import app.mapping.toNumberOfResults
import app.mapping.SearchMappers
import network.result.NetworkResult
import io.reactivex.plugins.RxJavaPlugins

class FilterResultsRemoteSourceImpl constructor(
    private val legacySearchApi: CatalogApi,
    private val searchApi: SearchService,
) : FilterResultsRemoteSource {

    /**
     * Converts DTO content with toNumberOfResults while keeping the Success source and the Failure
     * reason and message; Processing carries nothing over, and null content stays null.
     */
    object NumberOfResultsResponseMapper : (NetworkResult<*>) -> Result<NumberOfResults> {
        override fun invoke(result: NetworkResult<*>): Result<NumberOfResults> {
            // The cast lets the branches read content as FilterNumberOfResultsDto.
            return when (val apiResult: Result<FilterNumberOfResultsDto> = result.toResult() as Result<FilterNumberOfResultsDto>) {
                is Result.Success -> Result.Success(
                    content = apiResult.content?.let { it.toNumberOfResults() },
                    source = apiResult.source
                )
                is Result.Processing -> Result.Processing()
                is Result.Failure -> Result.Failure(
                    reason = apiResult.reason,
                    message = apiResult.message,
                    content = apiResult.content?.let { it.toNumberOfResults() }
                )
            }
        }
    }

    object NumberOfResultsSearchResponseMapper : (NetworkResult<*>) -> Result<NumberOfResults> {
        override fun invoke(result: NetworkResult<*>): Result<NumberOfResults> {
            return when (val apiResult: Result<FilterNumberOfResultsDto> = result.toResult() as Result<FilterNumberOfResultsDto>) {
                is Result.Success -> Result.Success(
                    content = apiResult.content?.let { it.toNumberOfResults() },
                    source = apiResult.source
                )
                is Result.Processing -> Result.Processing()
                is Result.Failure -> Result.Failure(
                    reason = apiResult.reason,
                    message = apiResult.message,
                    content = apiResult.content?.let { it.toNumberOfResults() }
                )
            }
        }
    }

    /**
     * The localized message may be null, in which case the Failure carries no message.
     */
    object SearchErrorToFailureMapper: (Throwable) -> Result<NumberOfResults> {
        override fun invoke(throwable: Throwable): Result<NumberOfResults> {
            return Result.Failure(reason = Reason.THROWABLE, message = throwable.localizedMessage)
        }
    }

    object ErrorToFailureMapper: (Throwable) -> Result<NumberOfResults> {
        override fun invoke(throwable: Throwable): Result<NumberOfResults> {
            return Result.Failure(reason = Reason.THROWABLE, message = throwable.localizedMessage)
        }
    }

    override fun getFilterNumberOfResults(type: String, categoryId: Long?, filters: List<String>): Observable<Result<NumberOfResults>> {
        // Only a null categoryId selects the count over all products; any value, including 0,
        // selects the category-scoped call.
        val call = if (categoryId == null) {
            legacySearchApi.api.countProducts("v1", type, filters)
        } else {
            legacySearchApi.api.countCategoryProducts("v1", type, categoryId, filters)
        }

        // The API-side mapper runs on the raw response; NumberOfResultsResponseMapper then runs on
        // each emitted NetworkResult.
        val mapped = call.map(ApiResponseMapper(legacySearchApi))
            .subscribeOn(legacySearchApi.scheduler)
            .toObservable()
            .map(NumberOfResultsResponseMapper)
        // The API scheduler's subscribeOn is nearer the source, so in RxJava it decides where the
        // request is subscribed. onErrorReturn emits one Failure and then completes, and
        // onAssembly passes the stream through any registered assembly hook.
        return RxJavaPlugins.onAssembly(
            mapped.subscribeOn(io.reactivex.schedulers.Schedulers.from(AppExecutors.storage))
                .onErrorReturn(ErrorToFailureMapper)
        )
    }

    /**
     * Sends the query, filter flag, category, filters and mapped search type as one request body
     * to countFilterResults.
     */
    override fun getFilterNumberOfResults(query: String, isFiltered: Boolean, categoryId: Long, filters: List<String>, searchType: SearchType): Observable<Result<NumberOfResults>> {
        val mapped = searchApi.client.countFilterResults("v2", SearchFilterNumberOfResultsRequestDto(categoryId, query, isFiltered, filters, SearchMappers.toSearchTypeRequestDto(searchType)))
            .map(FilterNumberOfResultsResponseMapper(searchApi))
            .subscribeOn(searchApi.scheduler)
            .toObservable()
            .map { NumberOfResultsSearchResponseMapper(it as NetworkResult<*>) }
        return RxJavaPlugins.onAssembly(
            mapped.subscribeOn(io.reactivex.schedulers.Schedulers.from(AppExecutors.storage))
                .onErrorReturn(SearchErrorToFailureMapper)
        )
    }
}
