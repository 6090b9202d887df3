/*
 * Keeps the full-screen progress indicator and the swipe-to-refresh spinner in step with the
 * loading flags of the state captured at construction; the Boolean argument is ignored.
 */
package cz.ixlatia.app.ui.shoppinglists

import cz.ixlatia.app.vm.shoppinglists.ShoppingListUiState
import app.ui2.ProgressIndicatorHelper

class ListRefreshHandler(
    private val fragment: ShoppingListFragment,
    private val uiState: ShoppingListUiState,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // A pull-to-refresh reload shows only the swipe spinner, so isLoading true with
        // isReloading false gives the full indicator, while both true hides it.
        val loading = uiState.isLoading && !uiState.isReloading
        ProgressIndicatorHelper.updateProgressIndicator(
            loading = loading,
            context = fragment.requireContext(),
            fragment = fragment
        )
        fragment.binding.swipeRefreshLayout.isRefreshing = uiState.isReloading
    }
}
