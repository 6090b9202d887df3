/*
 * Shows or removes the progress indicator on the tutorial sheet according to the processing flag
 * it receives.
 */
package cz.ixlatia.app.ui.tutorial

import app.ui2.ProgressIndicatorHelper.updateProgressIndicator

class ProcessingStateHandler(private val dialog: TutorialBottomSheetDialog) : (Boolean) -> Unit {

    override fun invoke(isProcessing: Boolean) {
        val fragment = dialog
        updateProgressIndicator(
            isProcessing,
            fragment.requireContext(),
            fragment
        )
    }

}
