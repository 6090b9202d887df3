/*
 * Turns the outcome of a finished payment into a one-shot UI event. A success produces a top-up
 * result and an error produces a UI error. Any other result leaves the state unchanged.
 */
package cz.ixlatia.app.vm

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Response
import cz.ixlatia.framework.uiState.toUiErrorFromResponse
import kotlinx.coroutines.flow.update

fun MealVouchersViewModel.finishAdyenPayment(result: Response<*>) {
    if (result is Response.Success<*>) {
        mutableUiState.update {
            // The success data comes from the current creditState's topUpAmount and totalAmount,
            // not from the result's payload.
            it.copy(topUpResult = ConsumableEvent(SuccessData(
                it.creditState.topUpAmount, it.creditState.totalAmount))
            )
        }
    } else if (result is Response.Error) {
        mutableUiState.update {
            // Only the error is set here; isLoading is left as it was.
            it.copy(error = ConsumableEvent(result.toUiErrorFromResponse()))
        }
    }
}
