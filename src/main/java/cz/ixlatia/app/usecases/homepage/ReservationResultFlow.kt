package cz.ixlatia.app.usecases.homepage

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.slots.UserTimeSlotReservation
import deliveryslot.TimeSlotReservation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import slots.mapping.toReservationState

/**
 * The reservation-cancel results (`TimeSlotReservationMapper`'s resources, the processing one
 * first) as the homepage shows them: each reservation becomes its home state.
 */
internal class ReservationResultFlow(private val results: Flow<*>) : Flow<Resource<Optional<TimeSlotReservation>>> {

    override suspend fun collect(collector: FlowCollector<Resource<Optional<TimeSlotReservation>>>) {
        results.collect { result ->
            @Suppress("UNCHECKED_CAST")
            val resource = result as Resource<Optional<UserTimeSlotReservation>>
            collector.emit(resource.map { map(UserTimeSlotReservation::toReservationState) })
        }
    }
}
