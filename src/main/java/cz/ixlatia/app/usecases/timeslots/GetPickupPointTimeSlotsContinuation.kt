package cz.ixlatia.app.usecases.timeslots

/**
 * Stores only pointId; loading waits until this is invoked, repeated per call.
 */
class GetPickupPointTimeSlotsContinuation(
    private val dependencies: GetPickupPointTimeSlotsUseCase,
    private val pointId: Long,
) {
    suspend operator fun invoke() = dependencies.repository.loadPickupPointTimeSlots(pointId)
}
