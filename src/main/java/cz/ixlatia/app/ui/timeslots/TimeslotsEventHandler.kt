/*
 * Turns each SlotSelectionResult into UI feedback: Preselected shows a snackbar on the fragment's
 * root view, Idle does nothing.
 */
package cz.ixlatia.app.ui.timeslots

import com.sezamo.app.R
import cz.ixlatia.app.vm.timeslots.SlotSelectionResult
import cz.ixlatia.framework.showSnackbar

/**
 * Shows a message when the view model reports a preselected slot.
 */
class TimeslotsEventHandler(val fragment: TimeslotsFragment) : (SlotSelectionResult) -> Unit {

    override fun invoke(event: SlotSelectionResult) {
        when (event) {
            SlotSelectionResult.Preselected -> {
                val message =
                    fragment.requireContext().getString(R.string.time_slot_homepage_toast_message)
                // requireContext throws when the fragment has no context, so this must run only
                // while it is attached.
                fragment.binding.root.showSnackbar(message)
            }

            SlotSelectionResult.Idle -> Unit
        }
    }
}
