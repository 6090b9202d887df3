/*
 * Adapts a flow of search Resources into view model UI states. Each element becomes a state with
 * loading and error flags and is passed on to the downstream collector, which must accept that
 * state type as T.
 */
package cz.ixlatia.app.vm.shoppinglists

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.search.SearchCollection
import cz.ixlatia.domain.model.search.SearchResult
import cz.ixlatia.framework.uiState.toUiErrorFromResource
import kotlinx.coroutines.flow.FlowCollector

/** Maps Resource<SearchResult> flow elements to a UI-state FlowCollector. */
class SearchResultsCollector<T>(
    private val downstream: FlowCollector<T>,
    private val viewModel: ShoppingListWhispererViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        var res = value as Resource<*>
        if (res is Resource.Success) {
            val searchResult = res.data as SearchResult
            // Only CollectionProduct entries count. For example, two of them holding 2 and 0
            // products give two ids and showSearchNoResults false, while none at all gives an
            // empty list and true.
            val products = searchResult.itemsMap.values
                .filterIsInstance<SearchCollection.CollectionProduct>()
                .flatMap { it.dataList }

            val newState = viewModel.mutableUiState.value.copy(
                searchResultProductIds = products.map { it.productId },
                showSearchNoResults = products.isEmpty(),
            )
            res = Resource.Success(newState)
        }
        val data = res.peek() as ShoppingListWhispererUiState?
        val isLoading = res is Resource.Processing
        val error = (res as? Resource.Error)?.let {
            ConsumableEvent(it.toUiErrorFromResource())
        }

        val finalData = data ?: viewModel.mutableUiState.value
        val newState = finalData.copy(
            isLoading = isLoading,
            error = error,
        )
        @Suppress("UNCHECKED_CAST")
        downstream.emit(newState as T)
    }
}
