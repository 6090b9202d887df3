/*
 * Maps a throwable raised while finishing a payment into the UI state's error field.
 */
package cz.ixlatia.app.vm

import cz.ixlatia.framework.uiState.toUiErrorResult
import kotlinx.coroutines.flow.update

fun MealVouchersViewModel.finishAdyenPaymentError(throwable: Throwable) {
    mutableUiState.update {
        it.copy(error = throwable.toUiErrorResult())
    }
}
