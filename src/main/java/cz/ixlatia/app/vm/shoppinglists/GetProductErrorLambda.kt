package cz.ixlatia.app.vm.shoppinglists

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Response
import kotlinx.coroutines.flow.FlowCollector

/**
 * Any throwable becomes a THROWABLE-sourced error; the throwable itself is not carried along.
 */
suspend fun FlowCollector<Response<*>>.GetProductErrorLambda(it: Throwable) {
    emit(
        Response.Error(
            source = ErrorSource.THROWABLE
        )
    )
}
