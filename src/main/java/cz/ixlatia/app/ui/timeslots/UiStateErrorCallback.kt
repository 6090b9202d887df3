/*
 * Shows the shared UI-state error dialog for a UiError, using the fragment's context and a
 * TimeslotsReloadAction built for that fragment.
 */
package cz.ixlatia.app.ui.timeslots

import cz.ixlatia.framework.showUiStateErrorDialog
import cz.ixlatia.framework.uiState.UiError

class UiStateErrorCallback(private val fragment: TimeslotsFragment) : Function1<UiError, Unit> {
    override fun invoke(uiError: UiError) {
        uiError.showUiStateErrorDialog(fragment.requireContext(), TimeslotsReloadAction(fragment))
    }
}
