/*
 * Turns a thrown error into a UI error result and stores it as the message in the view model's
 * shared state.
 */
package cz.ixlatia.app.vm.timeslots

import cz.ixlatia.framework.uiState.toUiErrorResult
import kotlinx.coroutines.flow.update

internal class ErrorCatchHandler(private val viewModel: TimeslotsViewModel) {

    suspend operator fun invoke(throwable: Throwable) {
        viewModel.state.update { state ->
            state.copy(message = throwable.toUiErrorResult())
        }
    }
}
