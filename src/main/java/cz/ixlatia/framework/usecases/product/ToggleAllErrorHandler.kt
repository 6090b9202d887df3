/*
 * Logs a failure, then emits it to a Response collector as an Error from ErrorSource.THROWABLE
 * that carries the throwable's localized message.
 */
package cz.ixlatia.framework.usecases.product

import cz.ixlatia.common.logException
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Response
import kotlinx.coroutines.flow.FlowCollector

internal object ToggleAllErrorHandler {
    suspend operator fun <T> invoke(collector: FlowCollector<Response<T>>, e: Throwable) {
        logException(e)
        collector.emit(Response.Error(ErrorSource.THROWABLE, e.localizedMessage))
    }
}
