/*
 * Runs as a one-shot call, reached through the fetchCreditHistory extension, that marks the slot
 * Loading, asks userRepository for the history, and turns both Response.Error and thrown
 * exceptions into an Error state; only the slot matching creditType changes.
 */
package cz.ixlatia.app.vm.credit

import cz.ixlatia.common.ConsumableEvent
import credit.toCreditHistoryVos
import cz.ixlatia.app.models.credit.CreditType
import cz.ixlatia.domain.common.Response
import cz.ixlatia.framework.uiState.toUiErrorFromResponse
import cz.ixlatia.framework.uiState.toUiErrorResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

/** Loads one credit type's history into its slot of the state. */
suspend fun CreditViewModel.fetchCreditHistory(creditType: CreditType) = FetchCreditHistoryAction(this, creditType)()

// Loads the credit history of one type and mirrors the outcome into its slot of the UI state
class FetchCreditHistoryAction(
        private val viewModel: CreditViewModel,
        private val creditType: CreditType
) {

    suspend operator fun invoke() {
        // This is set before the request, so the UI shows the slot as loading while the suspend
        // call runs.
        updateUiState(CreditsUiState.UiState.Loading)

        val creditHistoryResult = runCatching {
            val result = viewModel.userRepository.getCreditHistory(creditType.name)
            // Rebuilt so Success data can pass through toCreditHistoryVos; Error keeps its source, message and
            // type.
            when (result) {
                is Response.Error -> Response.Error(result.source, result.message, result.type)
                is Response.Success -> Response.Success(result.data.toCreditHistoryVos(), result.source)
            }
        }

        // runCatching also catches CancellationException, which is rethrown below so a cancelled
        // coroutine is not shown as an error state.
        creditHistoryResult
                .fold(
                        onSuccess = { response ->
                            when (response) {
                                is Response.Error -> {
                                    // A Response.Error is turned into a UiError and wrapped here,
                                    // while the thrown-error path below uses toUiErrorResult,
                                    // which already yields the ConsumableEvent.
                                    updateUiState(CreditsUiState.UiState.Error(
                                            ConsumableEvent(response.toUiErrorFromResponse())))
                                }
                                is Response.Success -> {
                                    updateUiState(CreditsUiState.UiState.Success(response.data))
                                }
                            }
                        },
                        onFailure = { error ->
                            if (error is CancellationException) throw error
                            updateUiState(CreditsUiState.UiState.Error(error.toUiErrorResult()))
                        })

    }

    private fun updateUiState(uiState: CreditsUiState.UiState) {
        // update applies the copy atomically and retries if another action changed the state
        // meanwhile, so a CREDIT fetch and a USED fetch running together do not overwrite each
        // other's slot.
        viewModel.state.update { current ->
            when (creditType) {
                CreditType.CREDIT -> current.copy(creditsHistory = uiState)
                CreditType.USED -> current.copy(usedCredits = uiState)
            }
        }
    }
}
