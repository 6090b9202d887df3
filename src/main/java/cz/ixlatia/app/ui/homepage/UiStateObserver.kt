/*
 * Turns each UiError it is handed into a snackbar shown on the homepage fragment's view.
 */
package cz.ixlatia.app.ui.homepage

import cz.ixlatia.framework.showUiStateSnackbar
import cz.ixlatia.framework.uiState.UiError

class UiStateObserver(private val fragment: HomepageFragment) : (UiError) -> Unit {
    override fun invoke(uiError: UiError) {
        uiError.showUiStateSnackbar(fragment.requireView())
    }
}
