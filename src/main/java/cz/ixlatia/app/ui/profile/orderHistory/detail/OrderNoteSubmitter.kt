package cz.ixlatia.app.ui.profile.orderHistory.detail

import androidx.lifecycle.viewModelScope
import cz.ixlatia.app.vm.profile.orderHistory.DeliveryNoteUpdater
import kotlinx.coroutines.launch

/** Submits an order note by launching [DeliveryNoteUpdater] in the view model's scope. */
internal class OrderNoteSubmitter(private val fragment: OrderDetailFragment) : (String) -> Unit {
    override fun invoke(note: String) {
        with(fragment) {
            val model = viewModel
            // Reads viewModel once so the scope and the updater share one instance; work runs in
            // viewModelScope, so it outlives the view.
            model.viewModelScope.launch { DeliveryNoteUpdater(model, note)() }
        }
    }
}
