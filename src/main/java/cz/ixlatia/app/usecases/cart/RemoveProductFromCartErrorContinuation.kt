/*
 * Emits a caught throwable, converted by toResponseError, into the collector of string responses.
 */
package cz.ixlatia.app.usecases.cart

import cz.ixlatia.domain.common.Response
import cz.ixlatia.framework.uiState.toResponseError
import kotlinx.coroutines.flow.FlowCollector

class RemoveProductFromCartErrorContinuation {
    suspend operator fun invoke(
        collector: FlowCollector<Response<String>>,
        e: Throwable
    ) {
        collector.emit(e.toResponseError())
    }
}
