/*
 * Handles a link click in the category message dialog by closing the dialog and then navigating to
 * the web screen with the clicked URL.
 */
package cz.ixlatia.app.ui.categories

import androidx.appcompat.app.AlertDialog
import cz.ixlatia.app.AppNavDirections

internal class DialogItemSelectListener(
    private val dialog: AlertDialog,
    private val fragment: CategoryFragment,
) : (String) -> Unit {
    override fun invoke(urlString: String) {
        dialog.dismiss()
        fragment.navigator.navigate(
            AppNavDirections.actionToWeb(urlString),
        )
    }
}
