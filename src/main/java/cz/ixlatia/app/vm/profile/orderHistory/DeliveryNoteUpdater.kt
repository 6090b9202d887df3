package cz.ixlatia.app.vm.profile.orderHistory

import cz.ixlatia.app.usecases.order.invoke
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Response
import cz.ixlatia.framework.uiState.toUiErrorFromResponse
import cz.ixlatia.framework.uiState.toUiErrorResult
import kotlinx.coroutines.flow.update

class DeliveryNoteUpdater(
    private val viewModel: OrderHistoryViewModel,
    private val note: String,
) {
    /**
     * Function to update delivery note of the order and reflect the result in the UI state
     */
    suspend operator fun invoke() {
        // Set loading state
        viewModel.state.update {
            // Loading is set before the call, so every branch below must reset isLoading to false.
            it.copy(isLoading = true)
        }

        // Thrown exceptions go to onFailure, while a returned Response.Error is handled inside
        // onSuccess.
        runCatching {
            // Update delivery note using the use case
            viewModel.orderActionUseCase(viewModel.orderId, note)
        }.fold(
            onSuccess = { response ->
                // Handle the response
                when (response) {
                    is Response.Success -> {
                        // Update the UI state with the new delivery note
                        viewModel.state.update {
                            // The note is stored in the state only after the server accepted it.
                            // The orders are then refreshed.
                            it.copy(
                                deliveryNote = note,
                                isLoading = false
                            )
                        }

                        // Refresh order data to reflect changes
                        viewModel.refreshOrders()
                    }

                    is Response.Error -> {
                        // Handle error
                        viewModel.state.update {
                            // Both error paths end loading and report through the error field.
                            it.copy(
                                isLoading = false,
                                error = ConsumableEvent(response.toUiErrorFromResponse())
                            )
                        }
                    }
                }
            },
            onFailure = { e ->
                // Handle unexpected errors
                viewModel.state.update {
                    it.copy(
                        isLoading = false,
                        error = e.toUiErrorResult()
                    )
                }
            }
        )
    }
}
