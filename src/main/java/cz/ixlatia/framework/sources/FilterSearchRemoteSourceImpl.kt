/*
 * Requests the filter definitions available for a search query and category from the search
 * service and emits them as a Result of Filter. FilterDtoResponseConverter converts the response
 * first. FilterResponseMapper then turns the NetworkResult into a domain Result whose DTO content
 * becomes a Filter. Errors anywhere upstream become a single Failure item with Reason.THROWABLE
 * rather than an error signal.
 */
package cz.ixlatia.framework.sources

import cz.ixlatia.api.FilterDtoResponseConverter
import cz.ixlatia.api.SearchService
import cz.ixlatia.api.dto.response.category.components.FilterDto
import cz.ixlatia.api.dto.response.search.SearchFilterRequestDto
import cz.ixlatia.domain.common.Reason
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.category.Filter
import cz.ixlatia.domain.model.search.SearchType
import cz.ixlatia.domain.source.FilterSearchRemoteSource
import cz.ixlatia.framework.toResult
import executors.AppExecutors
import io.reactivex.Observable
import app.mapping.SearchMappers
import app.mapping.toFilter
import network.result.NetworkResult
import io.reactivex.plugins.RxJavaPlugins

class FilterSearchRemoteSourceImpl constructor(
    private val searchApi: SearchService,
) : FilterSearchRemoteSource {

    /**
     * Keeps the Success source and the Failure reason and message; Processing drops content, and
     * null DTO content yields null Filter content.
     */
    object FilterResponseMapper : (NetworkResult<*>) -> Result<Filter> {
        override fun invoke(result: NetworkResult<*>): Result<Filter> {
            return when (val apiResult: Result<FilterDto> = result.toResult() as Result<FilterDto>) {
                is Result.Success -> Result.Success(
                    content = apiResult.content?.toFilter(),
                    source = apiResult.source
                )
                is Result.Processing -> Result.Processing()
                is Result.Failure -> Result.Failure(
                    reason = apiResult.reason,
                    message = apiResult.message,
                    content = apiResult.content?.toFilter()
                )
            }
        }
    }

    object FilterErrorMapper: (Throwable) -> Result<Filter> {
        override fun invoke(throwable: Throwable): Result<Filter> {
            return Result.Failure(reason = Reason.THROWABLE, message = throwable.localizedMessage)
        }
    }

    override fun getFilter(query: String, isFiltered: Boolean, categoryId: Long, searchType: SearchType): Observable<Result<Filter>> {
        // The converter receives the raw item cast to the adapter's Result type; if another type
        // is emitted, the cast throws and the stream ends in a Failure through onErrorReturn.
        val mapped = searchApi.client.fetchFilters("v2", SearchFilterRequestDto(categoryId, query, isFiltered, SearchMappers.toSearchTypeRequestDto(searchType)))
            .map { FilterDtoResponseConverter(searchApi)(it as retrofit2.adapter.rxjava2.Result<Any?>) }
            .subscribeOn(searchApi.scheduler)
            .toObservable()
            .map { FilterResponseMapper(it) }
        // The API scheduler's subscribeOn is nearer the source, so it governs where the request is
        // subscribed.
        return RxJavaPlugins.onAssembly(
            mapped.subscribeOn(io.reactivex.schedulers.Schedulers.from(AppExecutors.storage))
                .onErrorReturn { FilterErrorMapper(it) }
        )
    }
}
