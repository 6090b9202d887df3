/*
 * Handles the Continue button in the tutorial sheet: on the last page it closes the dialog,
 * otherwise it moves the pager one page forward.
 */
package cz.ixlatia.app.ui.tutorial

import android.view.View
import cz.ixlatia.app.vm.tutorial.TutorialUiState

class ContinueClickListener(
    private val uiState: TutorialUiState,
    private val position: Int,
    private val dialog: TutorialBottomSheetDialog,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentUiState = uiState
        val currentDialog = dialog
        // Position is the last page index, so with 3 pages it is 2: selectedPosition 2 dismisses,
        // and selectedPosition 1 advances the pager by one.
        if (currentUiState.selectedPosition == position) {
            currentDialog.dismiss()
        } else {
            val binding = currentDialog.binding!!.pager
            val nextItem = currentDialog.binding!!.pager.currentItem + 1
            binding.setCurrentItem(nextItem)
        }
    }
}
