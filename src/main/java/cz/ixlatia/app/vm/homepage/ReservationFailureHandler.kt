/*
 * Serves as a flow catch handler: each failure is passed, with its collector, to a new
 * DeleteTimeSlotReservationErrorContinuation.
 */
package cz.ixlatia.app.vm.homepage

import cz.ixlatia.domain.common.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/** A failure past the use case becomes an error result ([DeleteTimeSlotReservationErrorContinuation]). */
internal class ReservationFailureHandler<T>(
    private val continuation: Continuation<*>?,
) : suspend (FlowCollector<T>, Throwable) -> Unit {

    /**
     * Unchecked cast: erasure lets any collector through, so the caught flow must really carry
     * Resource<Unit>.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<T>, e: Throwable) =
        DeleteTimeSlotReservationErrorContinuation()(collector as FlowCollector<Resource<Unit>>, e)
}
