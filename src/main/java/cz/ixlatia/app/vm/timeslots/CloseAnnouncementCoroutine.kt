/*
 * Closes the announcement with the given id in a coroutine tied to the view model's lifetime.
 */
package cz.ixlatia.app.vm.timeslots

import androidx.lifecycle.viewModelScope
import cz.ixlatia.framework.uiState.toUiErrorResult
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun TimeslotsViewModel.closeAnnouncement(id: Long) {
    viewModelScope.launch {
        // A failed close does not propagate; its exception becomes the error held in the state.
        runCatching {
            closeTimeSlotsAnnouncement.closeAnnouncement(id)
        }.onFailure { exception ->
            _state.update { it.copy(error = exception.toUiErrorResult()) }
        }
    }
}
