/*
 * Emits a throwable as a single error response into the collector of destination responses, tagged
 * as a throwable source.
 */
package cz.ixlatia.app.usecases.cart

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.destination.Destination
import kotlinx.coroutines.flow.FlowCollector

class GetCartDestinationErrorContinuation {
    suspend operator fun invoke (
        collector: FlowCollector<Response<Destination?>>,
        e: Throwable
    ) {
        // localizedMessage may be null for a throwable without a message, and it is passed on
        // unchanged.
        collector.emit(
            Response.Error(
                source = ErrorSource.THROWABLE,
                message = e.localizedMessage
            )
        )
    }
}
