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

    // Always fetches only the first 30 product matches, starting at zero, with default filters.
    searchUseCase.search(
        query = query,
        null,
        filterData = FilterSettings(),
        sort = Sort.RECOMMENDED,
        searchType = SearchType.PRODUCT,
        start = 0,
        size = 30
    ).asFlow().collect { response ->
        @Suppress("LocalVariableName")
        fun SearchResultsCollector(uiState: ShoppingListWhispererUiState) {
            // Each emission replaces the whole state, so the emitted state decides when isLoading
            // clears.
            mutableUiState.value = uiState
        }

        SearchResultsCollector(
            uiState = response
        )
    }
}
