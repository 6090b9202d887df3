package cz.ixlatia.app.ui.delistedfavs

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Response

/**
 * Suspend lambda run after all favorites are toggled.
 * Puts a one-shot event into the UI state.
 */
class ToggleAllFavoritesContinuation(private val viewModel: DelistedProductsViewModel) : suspend (Response<*>) -> Unit {

    /**
     * The response is ignored, so the event is set whatever the toggle returned.
     */
    override suspend fun invoke(response: Response<*>) {
        // Atomically set the event on the current state, retrying if the state changed meanwhile
        while (true) {
            val currentState = viewModel.mutableUiState.value
            val newState = currentState.copy(popBackStackAction = ConsumableEvent(Unit))
            // If another writer replaced the state after it was read, this fails and the loop
            // copies the newer state.
            if (viewModel.mutableUiState.compareAndSet(currentState, newState)) {
                break
            }
        }
    }
}
