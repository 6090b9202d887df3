package cz.ixlatia.app.usecases.timeslots

/**
 * Holds no arguments; each invoke repeats the delete call, nothing cached.
 */
class DeleteTimeSlotReservationContinuation(private val dependencies: DeleteTimeSlotReservationUseCase) {
    suspend operator fun invoke() = dependencies.repository.deleteTimeSlotReservation()
}
