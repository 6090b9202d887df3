/*
 * Flow block that runs a product search for one request and emits the successful response to the
 * collector. Before emitting, it writes the request into the view model's state, updated with the
 * result's fuzzy flag and correction, and tracks the search. A throwable other than cancellation
 * that is raised before the emit is logged and emitted as a THROWABLE error response.
 */
package cz.ixlatia.app.vm.search

import analytics.SearchAnalytics
import cz.ixlatia.common.logError
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.search.SearchResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import searchmodel.SearchRequest

internal class SearchResultsFetcher(
    private val viewModel: SearchViewModel,
    private val request: SearchRequest
) : suspend (FlowCollector<Response<*>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Response<*>>) {
        var emitting = false
        try {
            when (val resource =
                viewModel.searchUseCases.searchProducts(request.query, request.filterSettings)) {
                is Response.Success -> {
                    // The success payload is cast to SearchResult; a payload of any other type
                    // throws here and ends up as an emitted error response.
                    val searchResult = resource.data as SearchResult
                    viewModel.state.value = request.copy(
                        isFuzzy = searchResult.isFuzzy,
                        searchCorrection = searchResult.searchCorrection
                    )
                    SearchAnalytics.trackSearch(request.query)
                    // Set just before emit, so that a throwable thrown by the downstream collector
                    // is rethrown instead of being emitted back into the same flow.
                    emitting = true
                    collector.emit(resource)
                    Response.Success(
                        data = Unit,
                        source = resource.source
                    )
                }
                is Response.Error -> {
                    Response.Error<Any>(
                        source = resource.source,
                        errorMessage = resource.message,
                        errorType = resource.type
                    )
                }
            }
        } catch (throwable: Throwable) {
            // Cancellation and throwables from the downstream emit propagate; any other throwable
            // from the search or state update is logged and emitted as an
            // error response.
            if (emitting || throwable is CancellationException) throw throwable
            logError("SKILLZ LOGGER", throwable)
            collector.emit(
                Response.Error<Any>(
                    source = ErrorSource.THROWABLE,
                    errorMessage = throwable.message
                )
            )
        }
    }
}
