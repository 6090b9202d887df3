/*
 * Refreshes the fragment's view model when the refresh flag arrives as true, then writes false
 * under "refresh" in the saved state so that value does not trigger another refresh.
 */
package cz.ixlatia.app.ui.shoppinglists

import androidx.lifecycle.SavedStateHandle

class ShoppingListRefreshHandler(val fragment: ShoppingListFragment, val handle: SavedStateHandle) : (Boolean) -> Unit {
    override fun invoke(shouldRefresh: Boolean) {
        if (shouldRefresh) {
            val fragment = this.fragment
            fragment.viewModel.refresh(true)
            handle["refresh"] = false
        }
    }
}
