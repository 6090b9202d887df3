/*
 * Shows a UiError as a snackbar on the dialog's view; requireView throws if the view does not
 * exist.
 */
package cz.ixlatia.app.ui.quantity

import cz.ixlatia.framework.showUiStateSnackbar
import cz.ixlatia.framework.uiState.UiError

class ShowErrorHandler(private val dialog: ProductQuantityBottomSheetDialog) : (UiError) -> Unit {
    override fun invoke(it: UiError) {
        it.showUiStateSnackbar(dialog.requireView())
    }
}
