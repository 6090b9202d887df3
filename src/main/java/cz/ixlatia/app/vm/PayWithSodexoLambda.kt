/*
 * Starts a voucher payment for the given amount and condition flag. It sets isLoading, runs the
 * payment function on the dispatcher of the use case and writes the outcome into state. A
 * successful response becomes one-shot Sodexo payment data, an error response becomes a one-shot
 * error, and a thrown exception becomes an error through toUiErrorResult. Any other Response
 * subtype leaves isLoading set to true.
 */
package cz.ixlatia.app.vm

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Response
import cz.ixlatia.framework.uiState.toUiErrorFromResponse
import cz.ixlatia.framework.uiState.toUiErrorResult
import cz.ixlatia.framework.usecases.mealVouchers.PayWithSodexoFunction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class PayWithSodexoLambda(private val viewModel: MealVouchersViewModel, private val amount: Double, private val conditionChecked: Boolean): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableUiState.update { state -> state.copy(isLoading = true) }
        // Failure can come back in two ways: as a returned Response.Error or as a thrown
        // exception. runCatching catches the throw, cancellation included, and fold handles both.
        runCatching {
            withContext(
                viewModel.mealVouchersUseCases.dispatchers.context
            ) {
                // The function object is built with the repository, amount and condition flag and
                // invoked at once.
                PayWithSodexoFunction(
                    viewModel.mealVouchersUseCases.repository,
                    amount,
                    conditionChecked
                )()
            }
        }.fold(
            onSuccess = { response ->
                when (response) {
                    is Response.Error -> viewModel.mutableUiState.update { state ->
                        state.copy(
                            isLoading = false,
                            error = ConsumableEvent(response.toUiErrorFromResponse())
                        )
                    }
                    is Response.Success -> viewModel.mutableUiState.update { state ->
                        state.copy(
                            paymentData = ConsumableEvent(PaymentData.SodexoPaymentData(
                                response.data,
                            )),
                            isLoading = false
                        )
                    }
                    else -> {}
                }
            },
            onFailure = {
                viewModel.mutableUiState.update { state ->
                    state.copy(
                        isLoading = false,
                        error = it.toUiErrorResult()
                    )
                }
            }
        )
    }
}
