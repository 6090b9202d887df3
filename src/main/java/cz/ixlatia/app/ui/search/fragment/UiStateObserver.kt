/*
 * Shows a UI error as a snackbar on the product tab fragment's view; requireView throws if that
 * view does not exist.
 */
package cz.ixlatia.app.ui.search.fragment

import cz.ixlatia.framework.showUiStateSnackbar
import cz.ixlatia.framework.uiState.UiError

/**
 * Generic viewstate observer for [SearchProductTabFragment]
 *
 */
class UiStateObserver(private val fragment: SearchProductTabFragment) : (UiError) -> Unit {

    override fun invoke(uiError: UiError) {
        uiError.showUiStateSnackbar(fragment.requireView())
    }
}
