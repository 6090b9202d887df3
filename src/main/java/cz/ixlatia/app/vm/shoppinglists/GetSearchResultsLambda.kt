/*
 * Runs a product search for the whisperer screen and streams each answer into its UI state. The
 * query asks for 30 results from offset 0, sorted by recommendation with default filters and only
 * products. The reactive publisher is turned into a Flow. Each emitted response goes through the
 * package SearchResultsCollector, whose callback writes the resulting state straight into
 * mutableUiState.
 */
package cz.ixlatia.app.vm.shoppinglists

import cz.ixlatia.domain.model.FilterSettings
import cz.ixlatia.domain.model.Sort
import cz.ixlatia.domain.model.search.SearchType
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.reactive.asFlow

suspend fun ShoppingListWhispererViewModel.GetSearchResultsLambda(query: String) {
    mutableUiState.update {
        it.copy(
            isLoading = true
        )
    }

    searchUseCase.searchResults(
        query,
        null,
        FilterSettings(),
        Sort.RECOMMENDED,
        SearchType.PRODUCT,
        0,
        30
    ).asFlow().collect { response ->
        @Suppress("LocalVariableName")
        fun SearchResultsCollector(uiState: ShoppingListWhispererUiState) {
            mutableUiState.value = uiState
        }

        // each search answer (a Resource) becomes the state through the package's SearchResultsCollector
        cz.ixlatia.app.vm.shoppinglists.SearchResultsCollector<Any?>({ SearchResultsCollector(it as ShoppingListWhispererUiState) }, this@GetSearchResultsLambda)
            .emit(response)
    }
}
