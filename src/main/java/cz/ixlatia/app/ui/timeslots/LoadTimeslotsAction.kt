package cz.ixlatia.app.ui.timeslots

import androidx.lifecycle.viewModelScope
import cz.ixlatia.app.vm.timeslots.DeleteTimeSlotReservationCoroutine
import kotlinx.coroutines.launch

class LoadTimeslotsAction(private val fragment: TimeslotsFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        // Runs DeleteTimeSlotReservationCoroutine with a null argument in a scope obtained from
        // the view model.
        viewModel.viewModelScope.launch(block = DeleteTimeSlotReservationCoroutine(viewModel, null))
    }
}
