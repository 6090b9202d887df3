/*
 * Passes each UiError it is invoked with straight to the create-from-order dialog's showError.
 */
package cz.ixlatia.app.ui.shoppinglists.createnew

import cz.ixlatia.framework.uiState.UiError

class CreateFromOrderErrorCallback(
    private val dialog: ShoppingListCreateFromOrderBottomSheetDialog
) : (UiError) -> Unit {

    override fun invoke(uiStateError: UiError) {
        dialog.showError(uiStateError)
    }
}
