/*
 * Shows a UI error as a snackbar anchored to the fragment's view, which must already exist.
 */
package cz.ixlatia.app.ui.shoppinglists.whisperer

import cz.ixlatia.framework.showUiStateSnackbar
import cz.ixlatia.framework.uiState.UiError

class UiStateRenderer(
    private val fragment: ShoppingListWhispererFragment,
) : (UiError) -> Unit {
    override fun invoke(uiError: UiError) {
        uiError.showUiStateSnackbar(fragment.requireView())
    }
}
