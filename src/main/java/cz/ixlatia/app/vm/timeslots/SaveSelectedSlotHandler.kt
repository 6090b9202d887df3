/*
 * Saves the chosen time slot for an order and reflects the outcome in the view model's state.
 * Loading is turned on first. The save then runs on the use case's dispatcher inside runCatching,
 * so a thrown exception becomes a UI error rather than escaping. Error responses, Success
 * responses and thrown failures each clear loading again. Only SLOT_CHANGE mode also posts the
 * saved slot to the screen as an action.
 */
package cz.ixlatia.app.vm.timeslots

import app.order.options.SelectedTimeSlot
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.app.models.order.OrderTimeSlot
import cz.ixlatia.app.usecases.timeslots.SetOrderTimeSlotContinuation
import cz.ixlatia.domain.common.Response
import cz.ixlatia.framework.uiState.toUiErrorFromResponse
import cz.ixlatia.framework.uiState.toUiErrorResult
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class SaveSelectedSlotHandler(private val vm: TimeslotsViewModel, private val orderId: Long,private val slot: SelectedTimeSlot){
    suspend operator fun invoke() {
        // This is set before the call so progress shows during the save; each handled outcome
        // below resets it to false.
        vm.state.update { it.copy(isLoading = true) }
        val runCatching =
            runCatching {
                with(vm.observeSlotsUseCase) {
                    val slotId = slot.id
                    val type = slot.type
                    withContext(dispatchers.context) {
                        // The continuation receives the use case itself through this@with and is
                        // invoked at once; the Response it returns is what runCatching wraps.
                        SetOrderTimeSlotContinuation(
                            this@with,
                            orderId,
                            slotId,
                            type
                        )()
                    }
                }
            }
        runCatching
            .onSuccess { response ->
                when (response) {
                    is Response.Error -> vm.state.update { currentState ->
                        currentState.copy(
                            isLoading = false,
                            error = ConsumableEvent(response.toUiErrorFromResponse())
                        )
                    }
                    is Response.Success -> when(vm.mode){
                        // Only this mode reads the Success data as an OrderTimeSlot and hands it
                        // to the screen; any other mode just clears loading.
                        TimeSlotsEvent.SLOT_CHANGE -> {
                            val slot = response.data as OrderTimeSlot
                            vm.state.update { currentState ->
                                currentState.copy(
                                    isLoading = false,
                                    action = ConsumableEvent(SlotAction.Event.SlotChangedSuccess(slot))
                                )
                            }
                        }
                        else -> vm.state.update { currentState ->
                            currentState.copy(
                                isLoading = false
                            )
                        }
                    }
                }
            }
            .onFailure { throwable ->
                vm.state.update { currentState ->
                    currentState.copy(
                        isLoading = false,
                        error = throwable.toUiErrorResult()
                    )
                }
            }
    }
}
