/*
 * Function-typed callback that hands each UI error it receives to the cart dialog's showError.
 */
package cz.ixlatia.app.ui.shoppinglists.createnew

import cz.ixlatia.framework.uiState.UiError

class CreateFromCartErrorCallback(
    private val dialog: ShoppingListCreateFromCartBottomSheetDialog,
) : (UiError) -> Unit {
    override fun invoke(uiStateError: UiError) {
        dialog.showError(uiStateError)
    }
}
