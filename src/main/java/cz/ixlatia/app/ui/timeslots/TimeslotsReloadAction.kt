package cz.ixlatia.app.ui.timeslots

import cz.ixlatia.app.vm.timeslots.reload

/**
 * Reloads the time slots while the fragment is still attached.
 */
class TimeslotsReloadAction(val fragment: TimeslotsFragment) : () -> Unit {

    override fun invoke() {
        // A reload requested after the fragment has left or is leaving the screen is dropped.
        if (!fragment.isAdded || fragment.isRemoving) return
        fragment.viewModel.reload()
    }
}
