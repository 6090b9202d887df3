package cz.ixlatia.app.ui.search.fragment

import androidx.recyclerview.widget.RecyclerView
import search.SearchTabUiState

/**
 * SearchResultsObserver is responsible for updating the UI with the given search results.
 *
 * @param fragment The parent fragment containing the UI elements.
 */
class SearchResultsObserver(private val fragment: SearchNoResultTabFragment) :
    (SearchTabUiState) -> Unit {
    /**
     * This runs for every new search state. The binding must be non-null here, because the !!
     * throws otherwise.
     */
    override fun invoke(successState: SearchTabUiState) {
        val result = successState.data
        // Each state's data replaces the whole adapter list.
        fragment.productsAdapter.submitList(result)
        // Keep the list at the top until the user scrolls it
        if (!fragment.userHasScrolled) {
            (fragment.binding!!.searchRecycler as RecyclerView).scrollToPosition(0)
        }
    }
}
