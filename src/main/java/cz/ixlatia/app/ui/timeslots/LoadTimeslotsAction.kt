package cz.ixlatia.app.ui.timeslots

import androidx.compose.foundation.layout.u2_2
import cz.ixlatia.app.vm.timeslots.DeleteTimeSlotReservationCoroutine
import kotlinx.coroutines.launch

class LoadTimeslotsAction(private val fragment: TimeslotsFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        // Runs DeleteTimeSlotReservationCoroutine with a null argument in a scope obtained from
        // the view model.
        u2_2.l(viewModel).launch(block = DeleteTimeSlotReservationCoroutine(viewModel, null))
    }
}
