/*
 * Finishes a direct payment by fetching the order summary for the payment's redirect URL and
 * writing the outcome into the delegate's shared uiState as an error or a payment-success event.
 */
package cz.ixlatia.app.vm.order

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.app.ui.order.DirectPaymentResult
import cz.ixlatia.common.logThrowableWithTag
import cz.ixlatia.domain.common.Response
import cz.ixlatia.framework.uiState.toUiErrorFromResponse
import cz.ixlatia.framework.uiState.toUiErrorResult
import kotlinx.coroutines.flow.update

internal suspend fun OrderReviewViewModelDelegate.handleDirectPaymentResult(result: DirectPaymentResult) {
    uiState.update { it.copy(isLoading = true) }
    val response = try {
        orderUseCaseLazy.getOrderSummary(result.redirectUrl)
    } catch (e: Throwable) {
        // A thrown failure is logged and clears loading, then returns early so the response
        // branches never run.
        logThrowableWithTag(
            "SKILLZ LOGGER",
            e
        )
        uiState.update { it.copy(isLoading = false, error = e.toUiErrorResult()) }
        return
    }
    when (response) {
        is Response.Error -> uiState.update {
            it.copy(
                isLoading = false,
                error = ConsumableEvent(response.toUiErrorFromResponse())
            )
        }

        is Response.Success -> {
            // The cart is cleared only on success, before the success event is published, and is
            // left untouched on either failure path.
            checkoutRepository.cart.clear()
            uiState.update { it.copy(ConsumableEvent(PaymentResult.PaymentSuccess(response.data)), isLoading = false) }
        }
    }
}
