/*
 * Turns any throwable reaching a credit-state flow into an error Response emitted to the same
 * collector; its parameter shape matches the action that Flow.catch accepts.
 */
package cz.ixlatia.framework.usecases.mealVouchers

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.mealVouchers.CreditState
import kotlinx.coroutines.flow.FlowCollector

class CreditStateErrorHandler(): suspend (FlowCollector<Response<CreditState>>, Throwable) -> Unit {

    /**
     * Kotlin's localizedMessage is nullable, so the message passed on may be null.
     */
    override suspend fun invoke(collector: FlowCollector<Response<CreditState>>, throwable: Throwable) =
        collector.emit(Response.Error(ErrorSource.THROWABLE, throwable.localizedMessage))
}
