/*
 * Passes each UiError straight to the save-shared dialog's showError method.
 */
package cz.ixlatia.app.ui.shoppinglists.createnew

import cz.ixlatia.framework.uiState.UiError

class ShoppingListsSaveSharedErrorCallback(
    private val dialog: ShoppingListsSaveSharedBottomSheetDialog
) : (UiError) -> Unit {

    override fun invoke(uiStateError: UiError) {
        dialog.showError(uiStateError)
    }
}
