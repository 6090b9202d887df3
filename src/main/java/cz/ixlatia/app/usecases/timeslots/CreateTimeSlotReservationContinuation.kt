/*
 * Holds a slot and passes it to the repository's reservation call on invoke; the extension lets
 * the dependencies holder be called with a slot.
 */
package cz.ixlatia.app.usecases.timeslots

import cz.ixlatia.domain.model.slots.TimeSlot

class CreateTimeSlotReservationContinuation(
    private val dependencies: TimeslotsDependencies,
    private val slot: TimeSlot,
) {
    suspend operator fun invoke() = dependencies.repository.createTimeSlotReservationCoroutine(slot)
}

/** The holder called as the use case: reserves [slot]. */
suspend operator fun TimeslotsDependencies.invoke(slot: TimeSlot) = CreateTimeSlotReservationContinuation(this, slot)()
