/*
 * Adapts a flow of slot-reservation resources into a flow of reservation-detail resources.
 * Collecting OptionalResourceFlow collects its upstream through a new OptionalResourceCollector.
 * That collector converts each value with toReservationState and emits it downstream, one value at
 * a time and in upstream order.
 */
package cz.ixlatia.app.usecases.homepage

import deliveryslot.TimeSlotReservation as ReservationDetails
import slots.mapping.toReservationState
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.slots.UserTimeSlotReservation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the reservation inside each emitted resource, keeping the resource state.
 */
class OptionalResourceFlow(
    val upstream: Flow<Resource<Optional<UserTimeSlotReservation>>>,
) : Flow<Resource<Optional<ReservationDetails>>> {
    override suspend fun collect(collector: FlowCollector<Resource<Optional<ReservationDetails>>>) {
        upstream.collect(OptionalResourceCollector(collector))
    }
}

class OptionalResourceCollector(
    val downstream: FlowCollector<Resource<Optional<ReservationDetails>>>,
) : FlowCollector<Resource<Optional<UserTimeSlotReservation>>> {
    override suspend fun emit(value: Resource<Optional<UserTimeSlotReservation>>) {
        // The when covers Success, Processing and Error without an else branch. Null data stays
        // null, and an Error keeps its source, message and type.
        val mappedValue = when (value) {
            is Resource.Success -> Resource.Success(
                data = value.data?.map { toReservationState() }
            )

            is Resource.Processing -> Resource.Processing(
                data = value.data?.map { toReservationState() }
            )

            is Resource.Error -> Resource.Error(
                source = value.source,
                message = value.message,
                data = value.data?.map { toReservationState() },
                type = value.type
            )
        }
        // Because this emits inside the upstream's collect, upstream stays suspended until
        // downstream has handled the value.
        downstream.emit(mappedValue)
    }
}
