/*
 * Deletes the user's time slot reservation through the select-slot use case and publishes the
 * result to TimeslotsViewModel's state. It takes the same path as the reservation flow: set
 * loading, run the continuation on the use case dispatcher, map the payload, then fold into a
 * success or error state. A success reloads slots, clears the selected time slot and posts a Retry
 * action.
 */
package cz.ixlatia.app.vm.timeslots

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.app.usecases.timeslots.DeleteTimeSlotReservationContinuation
import cz.ixlatia.domain.common.Response
import cz.ixlatia.framework.uiState.toUiErrorFromResponse
import cz.ixlatia.framework.uiState.toUiErrorResult
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import slots.mapping.toReservationState
import cz.ixlatia.domain.model.slots.UserTimeSlotReservation

internal class DeleteTimeSlotReservationCoroutine(
    private val viewModel: TimeslotsViewModel,
) {
    public suspend operator fun invoke() {
        runCatching {
            // Unlike the create flow, this loading update is inside runCatching, so an exception
            // thrown here also ends in onFailure.
            viewModel.state.update {
                it.copy(
                    isLoading = true,
                )
            }
            // This runs on selectSlotUseCase's dispatcher, not on timeslotsUseCase's dispatcher as
            // the create flow does.
            val response = withContext(viewModel.selectSlotUseCase.dispatchers.context) {
                DeleteTimeSlotReservationContinuation(viewModel.selectSlotUseCase)()
            }
            // Keep the response envelope, map only the reservation payload
            when (response) {
                is Response.Success -> Response.Success(
                    data = response.data.map(UserTimeSlotReservation::toReservationState),
                    source = response.source,
                )

                is Response.Error -> Response.Error(
                    source = response.source,
                    message = response.message,
                    type = response.type,
                )
            }
        }.fold(
            onSuccess = { result ->
                when (result) {
                    is Response.Success -> {
                        // Reloads slots only when a destination is selected.
                        viewModel.state.value.selections.destination?.let(block = viewModel::fetchSlotsForDestination)
                        // Clearing selections.timeSlot matters to
                        // CreateTimeSlotReservationCoroutine, which reports changed = true only
                        // while a slot is still selected.
                        viewModel.state.update { model ->
                            model.copy(
                                action = ConsumableEvent(SlotAction.Event.Retry),
                                selections = model.selections.copy(timeSlot = null),
                                isLoading = false,
                            )
                        }
                    }

                    is Response.Error -> {
                        // An error response leaves the selected time slot as it was; it only stops
                        // loading and shows the message.
                        viewModel.state.update { model ->
                            model.copy(
                                isLoading = false,
                                message = ConsumableEvent(result.toUiErrorFromResponse()),
                            )
                        }
                    }
                }
            },
            onFailure = { error ->
                viewModel.state.update { model ->
                    model.copy(
                        isLoading = false,
                        message = error.toUiErrorResult(),
                    )
                }
            },
        )
    }
}
