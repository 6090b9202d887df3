/*
 * Turns a throwable from the cart destination flow into a Response.Error value emitted to the same
 * collector, so downstream code sees an error response instead of an exception.
 */
package cz.ixlatia.app.vm.timeslots

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.destination.Destination
import kotlinx.coroutines.flow.FlowCollector

internal class FetchCartDestinationErrorHandler {
    public suspend operator fun invoke(
        collector: FlowCollector<Response<Destination>>,
        cause: Throwable,
    ) {
        // The message may be null when the throwable carries none.
        collector.emit(
            value = Response.Error(
                source = ErrorSource.THROWABLE,
                message = cause.localizedMessage,
            )
        )
    }
}
