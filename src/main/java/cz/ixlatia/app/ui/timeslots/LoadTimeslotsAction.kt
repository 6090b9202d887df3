/*
 * A function object that, when invoked, reads the fragment's view model and launches
 * DeleteTimeSlotReservationCoroutine in viewModelScope, which cancels it when the view model is
 * cleared.
 */
package cz.ixlatia.app.ui.timeslots

import androidx.lifecycle.viewModelScope
import cz.ixlatia.app.vm.timeslots.DeleteTimeSlotReservationCoroutine
import kotlinx.coroutines.launch

class LoadTimeslotsAction(private val fragment: TimeslotsFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        // Runs DeleteTimeSlotReservationCoroutine in the view model's scope.
        viewModel.viewModelScope.launch { DeleteTimeSlotReservationCoroutine(viewModel)() }
    }
}
