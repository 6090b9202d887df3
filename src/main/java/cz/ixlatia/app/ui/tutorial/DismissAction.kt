/*
 * Wraps dismissing the tutorial sheet as a plain callback, which the error dialog uses as its
 * dismiss action.
 */
package cz.ixlatia.app.ui.tutorial

class DismissAction(private val dialog: TutorialBottomSheetDialog) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
    }

}
