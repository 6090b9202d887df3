package cz.ixlatia.app.usecases.homepage

import cz.ixlatia.domain.common.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/** A failed cancel goes on as an error resource ([emitError]). */
internal class ReservationErrorHandler<T>(
    private val continuation: Continuation<*>?,
) : suspend (FlowCollector<T>, Throwable) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<T>, e: Throwable) = (collector as FlowCollector<Resource<*>>).emitError(e)
}
