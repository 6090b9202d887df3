/*
 * Shows a UI error as a snackbar on the search fragment's root view, which must exist when called.
 */
package cz.ixlatia.app.ui.search.fragment

import cz.ixlatia.framework.showUiStateSnackbar
import cz.ixlatia.framework.uiState.UiError

class ViewStateObserver(private val fragment: SearchFragment) : (UiError) -> Unit {

    override fun invoke(viewState: UiError) {
        val coordinatorLayout = fragment.requireView()
        viewState.showUiStateSnackbar(coordinatorLayout)
    }
}
