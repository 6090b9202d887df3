/*
 * Serves as the collector for a response flow. A successful response becomes a one-shot top-up
 * result with the top-up and total amounts. An error response becomes a one-shot UI error in the
 * view model's state.
 */
package cz.ixlatia.app.vm

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Response
import cz.ixlatia.framework.uiState.toUiErrorFromResponse
import kotlinx.coroutines.flow.update

class FinishSodexoPaymentCollector(private val viewModel: MealVouchersViewModel, private val topUp: Double, private val total: Double): suspend (Response<*>) -> Unit {
    override suspend fun invoke(value: Response<*>) {
        // Any other Response subtype leaves the state unchanged. A success reports only the
        // amounts passed to the constructor and ignores the response's own data.
        when (value) {
            is Response.Success<*> -> viewModel.mutableUiState.update { state ->
                state.copy(
                    topUpResult = ConsumableEvent(SuccessData(topUp, total))
                )
            }
            is Response.Error -> viewModel.mutableUiState.update { state ->
                state.copy(
                    error = ConsumableEvent(value.toUiErrorFromResponse())
                )
            }
            else -> {}
        }
    }
}
