/*
 * Shows each UiError it receives as a snackbar on the fragment's view; requireView throws if the
 * view is gone.
 */
package cz.ixlatia.app.ui.profile.mealVouchers

import cz.ixlatia.framework.showUiStateSnackbar
import cz.ixlatia.framework.uiState.UiError

class ErrorHandler(
    private val fragment: MealVouchersFragment,
) : (UiError) -> Unit {

    override fun invoke(error: UiError) {
        error.showUiStateSnackbar(fragment.requireView())
    }

}
