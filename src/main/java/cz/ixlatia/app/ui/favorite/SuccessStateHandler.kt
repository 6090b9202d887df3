/*
 * Applies a successful FavoriteUiState to the fragment in this order: a pending tab update, list
 * submission to the adapter with a SubmitCallback, a pending cart-sync error dialog, then a posted
 * update runnable.
 */
package cz.ixlatia.app.ui.favorite

import android.os.Handler
import android.os.Looper
import cz.ixlatia.app.vm.favorite.FavoriteUiState
import cz.ixlatia.framework.showMessageDialog
import lambdas.SubmitCallback

/**
 * Applies a successful favorites UI state to the fragment.
 */
class SuccessStateHandler(private val fragment: FavoriteFragment) : Function1<FavoriteUiState, Unit> {

    override operator fun invoke(state: FavoriteUiState) {
        // Update tabs if needed
        state.shouldUpdateTabs?.handleIfNotHandled {
            val tabLayout = fragment.binding.categoryTabs
            fragment.updateTabs(tabLayout, state.menuItems)
        }

        // Submit list to adapter
        val adapter = fragment.adapter
        val listenerInfo = SubmitCallback(6, state, fragment)
        adapter.submitList(state.items, listenerInfo)

        state.cartSyncErrorMessage?.handleIfNotHandled { message ->
            showMessageDialog(message, fragment.requireContext())
        }

        // The runnable is posted rather than called, so it runs in a later main-thread message
        // after this invocation returns.
        Handler(Looper.getMainLooper()).post(fragment.updateRunnable)
    }
}
