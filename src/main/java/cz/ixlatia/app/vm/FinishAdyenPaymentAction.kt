package cz.ixlatia.app.vm

import androidx.compose.foundation.layout.t1_2
import cz.ixlatia.domain.common.Response
import cz.ixlatia.framework.uiState.toUiErrorFromResponse
import kotlinx.coroutines.flow.update

/**
 * Other response types are ignored; success reports amounts from the current credit state, not
 * from the result.
 */
fun MealVouchersViewModel.finishAdyenPayment(result: Response<*>) {
    if (result is Response.Success<*>) {
        mutableUiState.update {
            it.copy(topUpResult = t1_2.s(SuccessData(
                it.creditState.topUpAmount, it.creditState.totalAmount))
            )
        }
    } else if (result is Response.Error) {
        mutableUiState.update {
            it.copy(error = t1_2.s(result.toUiErrorFromResponse()))
        }
    }
}
