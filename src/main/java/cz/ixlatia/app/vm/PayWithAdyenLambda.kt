/*
 * Prepares the Adyen payment by setting isLoading and loading payment methods and currency through
 * the view model. It then either publishes them as one-shot Adyen payment data or stores the
 * failure as a UI error.
 */
package cz.ixlatia.app.vm

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.framework.uiState.toUiErrorResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class PayWithAdyenLambda(private val viewModel: MealVouchersViewModel): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableUiState.update { state -> state.copy(isLoading = true) }
        // runCatching catches every exception, cancellation included. Both branches clear
        // isLoading.
        runCatching { viewModel.loadAdyenData() }.fold(
            onSuccess = { info ->
                viewModel.mutableUiState.update { state ->
                    state.copy(
                        paymentData = ConsumableEvent(PaymentData.AdyenPaymentData(
                            info,
                        )),
                        isLoading = false
                    )
                }
            },
            onFailure = {
                viewModel.mutableUiState.update { state -> state.copy(isLoading = false, error = it.toUiErrorResult()) }
            }
        )
    }
}
