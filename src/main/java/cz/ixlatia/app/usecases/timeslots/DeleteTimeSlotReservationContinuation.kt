package cz.ixlatia.app.usecases.timeslots

/**
 * Holds no arguments; each invoke repeats the delete call, nothing cached.
 */
class DeleteTimeSlotReservationContinuation(private val dependencies: TimeslotsFetchDependencies) {
    suspend operator fun invoke() = dependencies.repository.deleteTimeSlotReservationCoroutine()
}

/** The holder called as the use case: cancels the reservation. */
suspend operator fun TimeslotsFetchDependencies.invoke() = DeleteTimeSlotReservationContinuation(this)()
