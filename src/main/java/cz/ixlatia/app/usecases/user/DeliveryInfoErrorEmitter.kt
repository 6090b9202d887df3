package cz.ixlatia.app.usecases.user

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Response
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns a failure into an Error value on the flow, so collectors receive an item rather than the
 * exception.
 */
internal object DeliveryInfoErrorEmitter {
    /**
     * Only the message travels on. The type is left null, and localizedMessage may itself be null.
     */
    suspend operator fun invoke(
        collector: FlowCollector<Response<UserReservationItem?>>,
        exception: Throwable,
    ) = collector.emit(
        Response.Error(
            source = ErrorSource.THROWABLE,
            message = exception.localizedMessage,
            type = null
        )
    )
}
