/*
 * Reserves the given time slot for TimeslotsViewModel and reports the outcome through the view
 * model's shared state flow. Loading is switched on first. The reservation continuation then runs
 * on the use case's dispatcher, and its reservation payload is mapped to UI reservation state
 * while the Response envelope is kept. A success asks the view model to reload slots and posts a
 * ReserveSuccess action. An error response or a thrown exception clears loading and sets a message
 * instead.
 */
package cz.ixlatia.app.vm.timeslots

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.app.usecases.timeslots.CreateTimeSlotReservationContinuation
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.slots.TimeSlot
import cz.ixlatia.framework.uiState.toUiErrorFromResponse
import cz.ixlatia.framework.uiState.toUiErrorResult
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import slots.mapping.toReservationState
import cz.ixlatia.domain.model.slots.UserTimeSlotReservation

/**
 * Binds one slot to the view model; invoke runs the whole reservation attempt.
 */
internal class CreateTimeSlotReservationCoroutine(
    private val viewModel: TimeslotsViewModel,
    private val slot: TimeSlot
) {
    public suspend operator fun invoke() {
        // This update sits outside runCatching, and each branch of the fold below sets isLoading
        // back to false.
        viewModel.state.update {
            it.copy(
                isLoading = true,
            )
        }

        // An exception thrown by the continuation or by the mapping lands in onFailure rather than
        // escaping invoke.
        runCatching {
            // Only the continuation runs on the use case dispatcher. After withContext returns,
            // the mapping and every state update run back on the caller's context.
            val response = withContext(viewModel.timeslotsUseCase.dispatchers.context) {
                CreateTimeSlotReservationContinuation(viewModel.timeslotsUseCase, slot)()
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
                        // Refreshes slots for the selected destination; skipped when no destination
                        // is selected.
                        viewModel.state.value.selections.destination?.let(block = viewModel::fetchSlotsForDestination)
                        // A slot already selected (the one reserved before) makes this a change.
                        viewModel.state.update { model ->
                            model.copy(
                                action = ConsumableEvent(
                                    SlotAction.Event.ReserveSuccess(
                                        changed = model.selections.timeSlot != null,
                                    )
                                ),
                                isLoading = false,
                            )
                        }
                    }

                    is Response.Error -> {
                        // An error response and a thrown error both clear loading. Only the
                        // response error is wrapped with ConsumableEvent.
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
