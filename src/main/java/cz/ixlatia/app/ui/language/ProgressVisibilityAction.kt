/*
 * Switches the dialog between loading and content. True shows the progress indicator and removes
 * the list from layout, and false does the reverse.
 */
package cz.ixlatia.app.ui.language

import androidx.core.view.isGone
import androidx.core.view.isVisible

internal class ProgressVisibilityAction(
    private val dialog: LanguageSelectorBottomSheetDialog
) : Function1<Boolean, Unit> {
    override fun invoke(visibility: Boolean) {
        val binding = dialog.binding!!
        with(binding) {
            progress.isVisible = visibility
            recyclerView.isGone = visibility
        }
    }
}
