package cz.ixlatia.app.useCase

import cz.ixlatia.domain.common.Response
import cz.ixlatia.framework.errorSourceOf
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a failure of the delivery info flow as an error response.
 */
class DeliveryInfoErrorHandler : suspend (FlowCollector<Response<Any?>>, Throwable) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<Response<Any?>>,
        e: Throwable
    ) {
        // The failure reaches the collector as a value instead of propagating. The message may be
        // null.
        collector.emit(
            Response.Error(e.errorSourceOf(), e.message)
        )
    }
}
