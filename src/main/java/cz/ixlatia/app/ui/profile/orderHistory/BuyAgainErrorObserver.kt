/*
 * Shows each received UiError as a snackbar on the fragment's view, which must already exist.
 */
package cz.ixlatia.app.ui.profile.orderHistory

import cz.ixlatia.framework.showUiStateSnackbar
import cz.ixlatia.framework.uiState.UiError

internal class BuyAgainErrorObserver(
    private val fragment: BuyAgainFragment
) : (UiError) -> Unit {
    override fun invoke(error: UiError) {
        error.showUiStateSnackbar(fragment.requireView())
    }
}
