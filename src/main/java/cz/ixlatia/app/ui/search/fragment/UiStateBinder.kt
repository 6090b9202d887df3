package cz.ixlatia.app.ui.search.fragment

import cz.ixlatia.framework.showUiStateSnackbar
import cz.ixlatia.framework.uiState.UiError

/**
 * Shows a [UiError] as a snackbar anchored to the fragment's view.
 */
class UiStateBinder(private val fragment: SearchNoResultTabFragment) : (UiError) -> Unit {
    override fun invoke(uiError: UiError) {
        // requireView throws when the tab has no view, so errors must arrive while it exists.
        val view = fragment.requireView()
        uiError.showUiStateSnackbar(view)
    }
}
