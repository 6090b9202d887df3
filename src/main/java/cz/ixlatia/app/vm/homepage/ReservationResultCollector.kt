/*
 * Collects each cancel result into the view model, which applies it to its state.
 */
package cz.ixlatia.app.vm.homepage

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import deliveryslot.TimeSlotReservation
import kotlin.coroutines.Continuation

/** Hands each cancel result to the homepage's state ([applyDeleteTimeSlotReservation]). */
internal class ReservationResultCollector(
    private val viewModel: HomepageViewModel,
    private val continuation: Continuation<*>?,
) : suspend (Resource<*>) -> Unit {

    /**
     * The cast is unchecked; a result of another type fails only where its data is read.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(resource: Resource<*>) =
        viewModel.applyDeleteTimeSlotReservation(resource as Resource<Optional<TimeSlotReservation>>)
}
