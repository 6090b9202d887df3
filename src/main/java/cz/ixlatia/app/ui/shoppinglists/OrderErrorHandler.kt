/*
 * Shows an order-based shopping list UI error as a snackbar anchored to the fragment's view.
 */
package cz.ixlatia.app.ui.shoppinglists

import cz.ixlatia.framework.showUiStateSnackbar
import cz.ixlatia.framework.uiState.UiError

class OrderErrorHandler(private val fragment: ShoppingListFromOrderFragment) :
    (UiError) -> Unit {
    override fun invoke(uiStateError: UiError) {
        uiStateError.showUiStateSnackbar(fragment.requireView())
    }
}
