/*
 * Serves as the handler for a response flow's catch operator, storing any thrown exception as a UI
 * error in the view model's state.
 */
package cz.ixlatia.app.vm

import cz.ixlatia.domain.common.Response
import cz.ixlatia.framework.uiState.toUiErrorResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class FinishSodexoPaymentErrorHandler(private val viewModel: MealVouchersViewModel): suspend (FlowCollector<Response<*>>, Throwable) -> Unit {
    /**
     * Nothing is emitted to the collector, so the caught flow ends after the error.
     */
    override suspend fun invoke(collector: FlowCollector<Response<*>>, throwable: Throwable) {
        viewModel.mutableUiState.update { state ->
            state.copy(
                error = throwable.toUiErrorResult()
            )
        }
    }
}
