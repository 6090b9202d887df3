/*
 * Shows each UiError it receives as a snackbar on the fragment's root view.
 */
package cz.ixlatia.app.ui.profile

import cz.ixlatia.framework.showUiStateSnackbar
import cz.ixlatia.framework.uiState.UiError

class UiStateHandler(private val fragment: UserProfileFragment) : Function1<UiError, Unit> {
    override fun invoke(error: UiError) {
        error.showUiStateSnackbar(fragment.requireView())
    }
}
