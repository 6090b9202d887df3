package cz.ixlatia.app.ui.favorite

import android.view.View
import cz.ixlatia.app.vm.favorite.FavoriteUiState

/**
 * Updates the progress bar and the swipe-refresh state from the given UI state.
 * The boolean argument is ignored.
 */
class ProgressUpdater(private val fragment: FavoriteFragment, private val uiState: FavoriteUiState) : Function1<Boolean, Unit> {

    /**
     * This reads the state captured at construction, not the current one. The argument never
     * changes the outcome.
     */
    override operator fun invoke(value: Boolean) {
        // Set progress bar visibility based on loading state
        fragment.binding.progress.visibility = if (uiState.isLoading) View.VISIBLE else View.GONE
        // Set swipe refresh state based on refreshing state
        fragment.binding.swipeRefresh.isRefreshing = uiState.isRefreshing
    }
}
