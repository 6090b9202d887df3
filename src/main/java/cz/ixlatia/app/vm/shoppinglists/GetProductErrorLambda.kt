package cz.ixlatia.app.vm.shoppinglists

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Response
import kotlinx.coroutines.flow.FlowCollector

/**
 * Any throwable becomes a THROWABLE-sourced error; the throwable itself is not carried along.
 */
suspend fun <T> FlowCollector<Response<T>>.GetProductErrorLambda(it: Throwable) {
    emit(
        Response.Error(
            source = ErrorSource.THROWABLE
        )
    )
}

/** The row flow's error handler: a failed product load becomes a THROWABLE error response. */
fun <T> ShoppingListWhispererViewModel.getProductErrorLambda(): suspend FlowCollector<Response<T>>.(Throwable) -> Unit =
    { GetProductErrorLambda(it) }
