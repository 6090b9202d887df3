/*
 * Applies the result of a removal request to the view model's state. An Error clears loading and
 * posts a UI error carrying the response message. A Success clears loading and refetches slots for
 * the selected destination. Other response kinds leave state as it is.
 */
package cz.ixlatia.app.vm.timeslots

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Response
import cz.ixlatia.framework.uiState.UiError
import kotlinx.coroutines.flow.update

class RemoveProductResultHandler(private val vm: TimeslotsViewModel){
    suspend operator fun invoke(response: Response<*>) {
        when (response) {
            is Response.Error -> {
                vm.state.update { currentState ->
                    currentState.copy(
                        isLoading = false,
                        error = ConsumableEvent(
                            UiError(
                                ErrorSource.THROWABLE, response.message
                            )
                        )
                    )
                }
            }
            is Response.Success -> {
                vm.state.update { currentState ->
                    currentState.copy(
                        isLoading = false
                    )
                }
                // This reads state after the update above; with no selected destination, nothing
                // is refetched.
                vm.state.value.selections.destination?.let { selected ->
                    vm.fetchSlotsForDestination(selected)
                }
            }
            else -> {}
        }
    }
}
