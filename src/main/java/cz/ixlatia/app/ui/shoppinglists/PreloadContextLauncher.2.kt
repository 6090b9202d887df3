package cz.ixlatia.app.ui.shoppinglists

import cz.ixlatia.app.vm.cart.shoppingLists.OrderShoppingListUiState
import app.ui2.ProgressIndicatorHelper

class PreloadContextLauncher(
    private val fragment: ShoppingListFromOrderFragment,
    private val uiState: OrderShoppingListUiState
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // Unlike the shopping list screen, every load here, reloads included, shows the progress
        // indicator.
        ProgressIndicatorHelper.updateProgressIndicator(
            loading = uiState.isLoading,
            context = fragment.requireContext(),
            lifecycleOwner = fragment
        )
    }
}
