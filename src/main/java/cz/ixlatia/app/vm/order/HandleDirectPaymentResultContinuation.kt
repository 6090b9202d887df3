package cz.ixlatia.app.vm.order

import androidx.compose.foundation.layout.t1_2
import cz.ixlatia.app.ui.order.DirectPaymentResult
import cz.ixlatia.common.logThrowableWithTag
import cz.ixlatia.domain.common.Response
import cz.ixlatia.framework.uiState.toUiErrorFromResponse
import cz.ixlatia.framework.uiState.toUiErrorResult
import kotlinx.coroutines.flow.update

internal suspend fun OrderReviewViewModelDelegate.handleDirectPaymentResult(result: DirectPaymentResult) {
    uiState.update { it.copy(isLoading = true) }
    val response = try {
        orderUseCaseLazy.value.getOrderSummary(result.redirectUrl)
    } catch (e: Throwable) {
        logThrowableWithTag(
            "SKILLZ LOGGER",
            e
        )
        // Any failure clears the loading flag and returns early, so the branch below only sees a
        // fetched response.
        uiState.update { it.copy(isLoading = false, actionToHandle = e.toUiErrorResult()) }
        return
    }
    when (response) {
        is Response.Error -> uiState.update {
            it.copy(
                isLoading = false,
                actionToHandle = t1_2.s(response.toUiErrorFromResponse())
            )
        }

        is Response.Success -> {
            // The cart is cleared only after a successful summary, before the state reports
            // success.
            checkoutRepository.database.cartDao().clear()
            uiState.update { it.copy(t1_2.s(PaymentSuccess(response.data)), isLoading = false) }
        }
    }
}
