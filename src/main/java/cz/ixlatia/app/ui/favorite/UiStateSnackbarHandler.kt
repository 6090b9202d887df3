package cz.ixlatia.app.ui.favorite

import cz.ixlatia.framework.showUiStateSnackbar
import cz.ixlatia.framework.uiState.UiError

/**
 * Passes a UI state error to showUiStateSnackbar together with the fragment's view.
 */
class UiStateSnackbarHandler(private val fragment: FavoriteFragment) : Function1<UiError, Unit> {

    override operator fun invoke(error: UiError) {
        // requireView throws if the fragment has no view, so call this only while the view exists.
        error.showUiStateSnackbar(fragment.requireView())
    }
}
