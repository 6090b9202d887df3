/*
 * Wraps performSubmitOrder with the delegate's loading flag, which is set before the call and
 * cleared after it whether it returns or throws; a thrown error is also stored in uiState.
 */
package cz.ixlatia.app.vm.order

import cz.ixlatia.domain.model.order.PaymentType
import cz.ixlatia.framework.uiState.toUiErrorResult
import kotlinx.coroutines.flow.update

internal suspend fun OrderReviewViewModelDelegate.runSubmitOrder(
    paymentType: PaymentType,
    useCredits: Boolean
) {
    uiState.update { it.copy(isLoading = true) }
    try {
        performSubmitOrder(
            paymentType = paymentType,
            useCredits = useCredits
        )
    } catch (e: Throwable) {
        uiState.update { it.copy(isLoading = false, error = e.toUiErrorResult()) }
        return
    }
    uiState.update { it.copy(isLoading = false) }
}
