package cz.ixlatia.app.usecases.timeslots

import cz.ixlatia.domain.model.slots.TimeSlot

/**
 * Holds the chosen slot; each invoke makes a fresh repository request.
 */
class CreateTimeSlotReservationContinuation(
    private val dependencies: CreateTimeSlotReservationUseCase,
    private val slot: TimeSlot,
) {
    suspend operator fun invoke() = dependencies.repository.createTimeSlotReservation(slot)
}
