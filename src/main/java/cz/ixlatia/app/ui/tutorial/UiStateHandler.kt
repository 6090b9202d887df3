/*
 * Shows a UI state error as a dialog on the tutorial sheet, with a dismiss action that closes the
 * sheet.
 */
package cz.ixlatia.app.ui.tutorial

import cz.ixlatia.framework.showUiStateErrorDialog
import cz.ixlatia.framework.uiState.UiError

class UiStateHandler(private val dialog: TutorialBottomSheetDialog) : (UiError) -> Unit {

    override fun invoke(error: UiError) {
        val fragment = dialog
        val context = fragment.requireContext()
        val dismissAction = DismissAction(dialog)
        error.showUiStateErrorDialog(context, dismissAction)
    }

}
