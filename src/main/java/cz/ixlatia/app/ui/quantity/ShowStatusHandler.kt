/*
 * Passes the loading flag, the dialog's context and the dialog itself to ProgressIndicatorHelper;
 * requireContext throws when detached.
 */
package cz.ixlatia.app.ui.quantity

import app.ui2.ProgressIndicatorHelper

class ShowStatusHandler(private val dialog: ProductQuantityBottomSheetDialog) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        ProgressIndicatorHelper.updateProgressIndicator(it, dialog.requireContext(), dialog)
    }
}
