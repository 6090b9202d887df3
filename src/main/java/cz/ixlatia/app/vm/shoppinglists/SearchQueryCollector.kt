/*
 * Handles each debounced search query of ShoppingListWhispererViewModel by cancelling both of its
 * pending jobs and then starting either a search or a recommendations load.
 */
package cz.ixlatia.app.vm.shoppinglists

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class SearchQueryCollector(
    private val viewModel: ShoppingListWhispererViewModel,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        viewModel.searchJob?.cancel()
        viewModel.recommendedJob?.cancel()

        // A query of two or more characters, such as "ml", starts a search; "m" or an empty query
        // clears the search results and loads recommendations instead.
        if (value.length >= 2) {
            viewModel.searchJob = viewModel.viewModelScope.launch {
                viewModel.GetSearchResultsLambda(value)
            }
        } else {
            viewModel.mutableUiState.update { it.copy(searchResultProductIds = emptyList()) }

            viewModel.recommendedJob = viewModel.viewModelScope.launch {
                viewModel.GetRecommendedProductsLambda()
            }
        }
    }
}
