/*
 * Shows or updates a progress indicator on a fragment each time it is invoked. Without an order UI
 * state it only shows the indicator; with one, it sets the indicator from that state's isLoading
 * flag.
 */
package cz.ixlatia.app.ui.shoppinglists

import androidx.fragment.app.Fragment
import cz.ixlatia.app.ui.NavigationFragment
import cz.ixlatia.app.vm.cart.shoppingLists.OrderShoppingListUiState
import app.ui2.ProgressIndicatorHelper

class PreloadContextLauncher private constructor(
    private val fragment: Fragment,
    private val uiState: OrderShoppingListUiState?
) : (Boolean) -> Unit {

    /**
     * Used by the preload screen and leaves uiState null, so every call only shows the indicator.
     */
    constructor(fragment: PreloadShoppingListFragment) : this(fragment as Fragment, null)

    /** The order's shopping list screen (ShoppingListFromOrderFragment) with its state. */
    constructor(
        fragment: NavigationFragment,
        uiState: OrderShoppingListUiState
    ) : this(fragment as Fragment, uiState)

    override fun invoke(triggered: Boolean) {
        // The return inside run leaves invoke, so only showFragmentProgressIndicator runs and
        // updateProgressIndicator is skipped.
        val uiState = uiState ?: run {
            val context = fragment.requireContext()
            ProgressIndicatorHelper.showFragmentProgressIndicator(context, fragment)
            return
        }
        // Reads isLoading from the state captured when this launcher was built, so each new state
        // needs a new launcher.
        ProgressIndicatorHelper.updateProgressIndicator(
            loading = uiState.isLoading,
            context = fragment.requireContext(),
            fragment = fragment
        )
    }
}
